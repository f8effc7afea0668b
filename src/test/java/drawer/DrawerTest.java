package drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    DrawerLayout layout;
    View drawer;

    @Before
    public void setUp() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new DrawerLayout(a, null);
        layout.addView(new View(a));
        drawer = new View(a);
        layout.addView(drawer, new FrameLayout.LayoutParams(300, -1, Gravity.START));
        a.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void edgeDragOpensDrawer() {
        long t = SystemClock.uptimeMillis();
        int[][] events = {{0, 5}, {2, 60}, {2, 150}, {2, 250}, {1, 250}};
        for (int i = 0; i < events.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, events[i][0], events[i][1], 100, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DrawerLayout.o(drawer));
        assertEquals(0, drawer.getLeft());
    }

    @Test
    public void nodeReportsDrawerLayout() {
        assertEquals(DrawerLayout.class.getName(), layout.createAccessibilityNodeInfo().getClassName());
    }
}
