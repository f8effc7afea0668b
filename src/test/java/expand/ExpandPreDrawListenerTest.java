/*
 * Tests the pre-draw listener that ExpandableBehavior.onLayoutChild adds to the child's
 * ViewTreeObserver. On its first pre-draw the listener passes the dependency, the child, expanded
 * true and animate false to w, then removes itself. When the behaviour's field a is changed before
 * the pre-draw, w is not called at all.
 */
package expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandPreDrawListenerTest {
    @Test
    public void runsOnceAndOnlyWhenHintMatches() {
        Context c = RuntimeEnvironment.getApplication();
        FloatingActionButton fab = new FloatingActionButton(c, null);
        fab.D.a = true;
        View child = new View(c);
        List<Object> calls = new ArrayList<>();
        ExpandableBehavior b = new ExpandableBehavior() {
            @Override
            public void w(View dependency, View view, boolean expanded, boolean animate) {
                calls.add(List.of(dependency, view, expanded, animate));
            }
        };
        ViewTreeObserver o = child.getViewTreeObserver();
        b.onLayoutChild(child, fab);
        // the listener cancels the frame it acts in, and is gone after it
        assertTrue(o.dispatchOnPreDraw());
        assertFalse(o.dispatchOnPreDraw());
        // The fab comes first and the child second, the reverse of the onLayoutChild argument
        // order.
        assertEquals(List.of(List.of(fab, child, true, false)), calls);
        b.onLayoutChild(child, fab);
        b.a = 2; // the state moved on before the pre-draw
        // The listener still cancels this frame, yet calls stays at one, so w was skipped.
        assertTrue(o.dispatchOnPreDraw());
        assertEquals(1, calls.size());
    }
}
