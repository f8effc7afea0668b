/*
 * Handles dragging of a DrawerLayout's child views for the edge given by edgeGravity. Horizontal
 * positions are clamped between fully hidden and fully shown while the top stays fixed. Each move
 * turns the left position into an offset passed to df.u, and a release picks the open or closed
 * end from the horizontal velocity and the b value in the child's layout params. The dragHelper
 * field must be assigned before P, T or V run, since the constructor leaves it null.
 */
package drawer;

import app.dispatch.PeekRunnable;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends f3.b_2 {
    public final PeekRunnable closeRunnable;
    public Z.d_2 dragHelper;
    public final DrawerLayout drawerLayout;
    /**
     * Edge this callback serves; S compares it only with Gravity.LEFT, so any other value counts
     * as the right edge.
     */
    public final int edgeGravity;

    public DrawerDragCallback(DrawerLayout drawerLayout, int edgeGravity) {
        this.drawerLayout = drawerLayout;
        this.closeRunnable = new PeekRunnable(this, 12);
        this.edgeGravity = edgeGravity;
    }

    @Override
    public final int K(View view) {
        // Returns the child's width when DrawerLayout.p accepts it, and 0 otherwise.
        if (DrawerLayout.p(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void P(int edgeFlags, int pointerId) {
        DrawerLayout df = this.drawerLayout;
        View toCapture = null;
        // Edge bit 1 selects the left drawer; any other edge selects the right one.
        if ((edgeFlags & 1) == 1) {
            toCapture = df.f(Gravity.LEFT);
        } else {
            toCapture = df.f(Gravity.RIGHT);
        }
        // Capture is requested only when a child exists for that edge and df.j reports 0 for it.
        if (toCapture != null) {
            if (df.j(toCapture) == 0) {
                this.dragHelper.b(toCapture, pointerId);
            }
        }
    }

    @Override
    public final void Q() {
        // The close runnable is posted on the layout with a 160 ms delay rather than run at once.
        this.drawerLayout.postDelayed(this.closeRunnable, 160);
    }

    @Override
    public final void S(View child, int state) {
        ((b0.d_2) child.getLayoutParams()).c = false;
        // Picks the side opposite edgeGravity: LEFT gives RIGHT and every other value gives LEFT;
        // that side's child, if any, is passed to df.c with true.
        int gravity = this.edgeGravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT;
        DrawerLayout df = this.drawerLayout;
        View toCloseChild = df.f(gravity);
        if (toCloseChild != null) {
            df.c(toCloseChild, true);
        }
    }

    @Override
    public final void T(int state) {
        // Forwards the new state together with dragHelper.t to df.x.
        this.drawerLayout.x(this.dragHelper.t, state);
    }

    @Override
    public final void U(View child, int left, int top) {
        float offset;
        int childWidth = child.getWidth();
        DrawerLayout df = this.drawerLayout;
        // Left branch: offset = (childWidth + left) / childWidth, so a child 800 wide at left -200
        // gives 600 / 800 = 0.75.
        if (df.b(child, Gravity.LEFT)) {
            offset = (float) (childWidth + left) / (float) childWidth;
        } else {
            // Right branch: offset = (layoutWidth - left) / childWidth, so layout 1080, left 480
            // and child 800 give 600 / 800 = 0.75.
            int width = df.getWidth();
            offset = (float) (width - left) / (float) childWidth;
        }
        df.u(child, offset);
        // A fully hidden drawer (offset 0) becomes INVISIBLE; any other offset makes it VISIBLE.
        child.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        df.invalidate();
    }

    @Override
    public final void V(View child, float xvel, float yvel) {
        int childLeft;
        DrawerLayout df = this.drawerLayout;
        float onScreen = ((b0.d_2) child.getLayoutParams()).b;
        int childWidth = child.getWidth();
        // Left branch ends at 0 on a rightward fling, or with zero velocity when b exceeds 0.5;
        // otherwise at -childWidth. With xvel 0 and b 0.6 it opens, while b exactly 0.5 closes.
        if (df.b(child, Gravity.LEFT)) {
            childLeft = (!(xvel > 0.0f) && (xvel != 0.0f ||
                    !(onScreen > 0.5f))) ? -childWidth : 0;
        } else {
            // Right branch mirrors it: a leftward fling, or zero velocity with b above 0.5, gives
            // width - childWidth, e.g. 1080 - 800 = 280; otherwise width, just past the right
            // side.
            int width = df.getWidth();
            childLeft = (xvel < 0.0f ||
                    (xvel == 0.0f && onScreen > 0.5f)) ? width - childWidth : width;
        }
        // Keeps the current top so only the horizontal position changes.
        this.dragHelper.q(childLeft, child.getTop());
        df.invalidate();
    }

    @Override
    public final int e(View child, int left) {
        DrawerLayout df = this.drawerLayout;
        if (df.b(child, Gravity.LEFT)) {
            // Clamps left into [-childWidth, 0]; with width 800, left 50 becomes 0 and -900
            // becomes -800.
            return Math.max(-child.getWidth(), Math.min(left, 0));
        }
        int width = df.getWidth();
        // Mirror clamp into [layoutWidth - childWidth, layoutWidth].
        return Math.max(width - child.getWidth(), Math.min(left, width));
    }

    @Override
    public final int f(View child, int top) {
        // Returning the current top always suppresses vertical movement.
        return child.getTop();
    }

    @Override
    public final boolean m0(View child, int pointerId) {
        DrawerLayout df = this.drawerLayout;
        // All three checks must pass: p accepts the child, df.b places it at this callback's edge,
        // and df.j returns 0.
        return DrawerLayout.p(child) && df.b(child, this.edgeGravity) && df.j(child) == 0;
    }
}
