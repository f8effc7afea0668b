/*
 * Checks TaggedLogger in one test. Each message is prefixed with the bracketed scope list, and
 * messages below the tag's loggable level are dropped. "100%" logged with no arguments comes out
 * unchanged. Tags of 23 characters are accepted and tags of 24 are rejected.
 */
package app.logging;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {
    @Test
    public void prefixesScopesGatesLevelsAndLimitsTags() {
        // Level 3 is DEBUG, so the verbose message is dropped while debug and warn pass through.
        ShadowLog.setLoggable("Tag", 3);
        TaggedLogger log = new TaggedLogger("Tag", "a", "b");
        log.verbose("hidden");
        log.debug("n=%d", 1);
        log.warn("100%");
        assertEquals(List.of("[a,b] n=1", "[a,b] 100%"), ShadowLog.getLogsForTag("Tag").stream().map(l -> l.msg).toList());
        new TaggedLogger("a".repeat(23));
        assertThrows(IllegalArgumentException.class, () -> new TaggedLogger("a".repeat(24)));
    }
}
