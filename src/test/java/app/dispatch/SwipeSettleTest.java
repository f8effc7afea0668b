/*
 * Checks that SwipeDismissBehavior.settle with a custom ViewDragHelper keeps stepping across
 * frames until the view reaches its target, then stops posting.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import customview.ViewDragHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeSettleTest {
    @Test
    public void kind1RepostsWhileSettlingThenStops() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        View v = new View(a);
        parent.addView(v, 50, 50);
        a.setContentView(parent);
        // Idling once lays out the 50x50 child before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        int[] frames = {0};
        SwipeDismissBehavior b = new SwipeDismissBehavior();
        // Overrides g to count each frame's call while still running the original step.
        b.a = new ViewDragHelper(parent, new f3.b_2()) {
            @Override
            public boolean g() {
                frames[0]++;
                return super.g();
            }
        };
        // Asks for the view to settle at left 200.
        b.settle(v, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, v.getLeft());
        int n = frames[0];
        // More than one call shows that the settle was reposted over several frames rather than
        // finished at once.
        assertTrue(n > 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Another second adds no calls, so reposting stopped once settling ended.
        assertEquals(n, frames[0]);
    }
}
