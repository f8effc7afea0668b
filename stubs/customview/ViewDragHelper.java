// Stand-in for AndroidX ViewDragHelper: edge/child capture, drag by moves, and a short timed settle.
package customview;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import f3.b_2;

public class ViewDragHelper {
    final ViewGroup parent;
    final b_2 cb;
    final int slop;
    /** Width of the left edge strip, in px. */
    public final int edge;
    /** Captured view. */
    public View t;
    /** 0 idle, 1 dragging, 2 settling. */
    public int state;
    int pointer, downX, downY, lastX, lastY, fromX, fromY, toX, toY;
    boolean atEdge;
    long start;
    VelocityTracker vt;

    public ViewDragHelper(ViewGroup parent, b_2 cb) {
        this.parent = parent;
        this.cb = cb;
        slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        edge = (int) (20 * parent.getResources().getDisplayMetrics().density + 0.5f);
    }

    void s(int n) {
        if (state != n) {
            state = n;
            cb.T(n);
        }
        if (n == 0) {
            t = null;
        }
    }

    /** Capture child for dragging. */
    public void b(View child, int pointerId) {
        t = child;
        pointer = pointerId;
        cb.S(child, pointerId);
        s(1);
    }

    /** Settle the captured view at (left, top); false when it is already there. */
    public boolean q(int left, int top) {
        fromX = t.getLeft();
        fromY = t.getTop();
        toX = left;
        toY = top;
        start = SystemClock.uptimeMillis();
        s(fromX == left && fromY == top ? 0 : 2);
        return state == 2;
    }

    /** Slide a view (captured or not) to (left, top). */
    public boolean r(View child, int left, int top) {
        t = child;
        return q(left, top);
    }

    /** Continue settling; true while frames are still needed. */
    public boolean g() {
        if (state != 2) {
            return false;
        }
        // Settles linearly over a fixed 200 ms, where AndroidX's helper uses an OverScroller with
        // a duration taken from distance and velocity.
        float f = Math.min(1f, (SystemClock.uptimeMillis() - start) / 200f);
        move(fromX + Math.round((toX - fromX) * f), fromY + Math.round((toY - fromY) * f));
        if (f == 1f) {
            s(0);
        }
        return state == 2;
    }

    void move(int left, int top) {
        int dx = left - t.getLeft(), dy = top - t.getTop();
        t.offsetLeftAndRight(dx);
        t.offsetTopAndBottom(dy);
        if (dx != 0 || dy != 0) {
            cb.U(t, left, top);
        }
    }

    /** Feed a touch event from the parent. */
    public void onTouch(MotionEvent e) {
        // Only the first pointer is read, so extra fingers are ignored, unlike AndroidX, which
        // tracks each pointer.
        int x = (int) e.getX(), y = (int) e.getY(), id = e.getPointerId(0);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (vt == null) {
                    vt = VelocityTracker.obtain();
                }
                vt.clear();
                downX = lastX = x;
                downY = lastY = y;
                // Only the left edge is tested here, where AndroidX checks each edge enabled by
                // setEdgeTrackingEnabled.
                atEdge = x < edge;
                if (atEdge) {
                    cb.Q();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop test looks only at horizontal travel, and K's drag range is never
                // asked.
                if (state != 1 && Math.abs(x - downX) > slop) {
                    if (atEdge) {
                        cb.P(1, id);
                    } else {
                        View c = childAt(downX, downY);
                        if (c != null && cb.m0(c, id)) {
                            b(c, id);
                        }
                    }
                }
                if (state == 1) {
                    move(cb.e(t, t.getLeft() + x - lastX), cb.f(t, t.getTop() + y - lastY));
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == 1) {
                    vt.addMovement(e);
                    vt.computeCurrentVelocity(1000);
                    cb.V(t, vt.getXVelocity(), vt.getYVelocity());
                    if (state == 1) {
                        s(0);
                    }
                }
                return;
        }
        vt.addMovement(e);
    }

    View childAt(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View c = parent.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && x >= c.getLeft() && x < c.getRight()
                    && y >= c.getTop() && y < c.getBottom()) {
                return c;
            }
        }
        return null;
    }
}
