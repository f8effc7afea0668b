/*
 * Tests DrawerLayout under Robolectric with one content view and one 300-pixel start-gravity
 * drawer. Touches dispatched to the layout cover an edge drag that opens the drawer and an edge
 * touch that peeks it, and a third test checks the accessibility node and delegate. Each touch
 * step idles the main looper so that work posted by the layout runs before the asserts.
 */
package drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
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
        // Width 300 and height -1 (match parent); with START gravity this child is the drawer, so
        // when closed it sits at left -300.
        layout.addView(drawer, new FrameLayout.LayoutParams(300, -1, Gravity.START));
        a.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void edgeDragOpensDrawer() {
        long t = SystemClock.uptimeMillis();
        // Pairs of MotionEvent action and x: down at 5, moves to 60, 150 and 250, then up at 250;
        // the 10 ms spacing gives the drag a velocity.
        int[][] events = {{0, 5}, {2, 60}, {2, 150}, {2, 250}, {1, 250}};
        for (int i = 0; i < events.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, events[i][0], events[i][1], 100, 0));
        }
        // One second of looper time lets the drawer finish settling open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(DrawerLayout.o(drawer));
        assertEquals(0, drawer.getLeft());
    }

    void touch(int action, int x) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void edgeTouchPeeksClosedDrawerUnlessDraggedOrLocked() {
        b0.d_2 lp = (b0.d_2) drawer.getLayoutParams();
        touch(0, 5);
        assertTrue(lp.c);
        // An edge touch moves the closed drawer out by helper.edge pixels from its closed left of
        // -300.
        assertEquals(layout.helper.edge - 300, drawer.getLeft());
        touch(1, 5);
        assertFalse(lp.c);
        assertEquals(-300, drawer.getLeft());
        // With lockMode 1 the same edge touch leaves the drawer shut at -300.
        layout.lockMode = 1;
        touch(0, 5);
        assertFalse(lp.c);
        assertEquals(-300, drawer.getLeft());
        touch(1, 5);
        layout.lockMode = 0;
        long t = SystemClock.uptimeMillis();
        // a drag towards the edge holds the drawer without moving it
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, 19, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, 2, 0, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(lp.c);
    }

    @Test
    public void nodeIsUnfocusableDrawerLayoutAndPassesChildEvents() {
        View content = layout.getChildAt(0);
        content.setFocusable(true);
        content.requestFocus();
        layout.setFocusable(true);
        // The node is built both before and after the layout takes focus, so the asserts cover
        // both states despite setFocusable(true).
        AccessibilityNodeInfo unfocused = layout.createAccessibilityNodeInfo();
        layout.requestFocus();
        AccessibilityNodeInfo focused = layout.createAccessibilityNodeInfo();
        assertEquals(DrawerLayout.class.getName(), focused.getClassName());
        assertFalse(unfocused.isFocusable() || focused.isFocusable() || focused.isFocused());
        assertFalse(unfocused.getActionList().contains(AccessibilityAction.ACTION_FOCUS));
        assertFalse(focused.getActionList().contains(AccessibilityAction.ACTION_CLEAR_FOCUS));
        // views hide their own descendants on this SDK, so even a hidden child's event goes on
        content.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Event type 1 is TYPE_VIEW_CLICKED.
        assertTrue(layout.getAccessibilityDelegate().onRequestSendAccessibilityEvent(layout, content, new AccessibilityEvent(1)));
    }
}
