// Stand-in for AndroidX ViewDragHelper.Callback: what a drag helper asks and tells its owner.
package f3;

import android.view.View;

public class b_2 {
    /** Horizontal drag range of a child. */
    public int K(View child) {
        return 0;
    }

    /** An edge drag started (edge flag 1 = left) with no view captured. */
    public void P(int edgeFlags, int pointerId) {
    }

    /** An edge was touched. */
    public void Q() {
    }

    public void S(View capturedChild, int pointerId) {
    }

    /** Drag state: 0 idle, 1 dragging, 2 settling. */
    public void T(int state) {
    }

    public void U(View child, int left, int top) {
    }

    /** The captured view was let go. */
    public void V(View child, float xvel, float yvel) {
    }

    /** Clamp horizontal position. */
    public int e(View child, int left) {
        return 0;
    }

    /** Clamp vertical position. */
    public int f(View child, int top) {
        return 0;
    }

    /** Try to capture a child for dragging. */
    public boolean m0(View child, int pointerId) {
        // Returns false here, while AndroidX leaves tryCaptureView abstract.
        return false;
    }
}
