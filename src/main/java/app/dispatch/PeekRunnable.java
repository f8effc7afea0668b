package app.dispatch;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import drawer.DrawerDragCallback;

/**
 * A Runnable whose behaviour is chosen by kind; kind 12 (target a DrawerDragCallback) peeks its
 * drawer: slides a closed, unlocked drawer that no drag holds in by the edge width.
 */
public final class PeekRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PeekRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind != 12) {
            return;
        }
        DrawerDragCallback cb = (DrawerDragCallback) target;
        DrawerLayout df = cb.drawerLayout;
        View drawer = df.f(cb.edgeGravity);
        b0.d_2 lp;
        if (drawer != null && cb.dragHelper.t == null && df.j(drawer) == 0
                && (lp = (b0.d_2) drawer.getLayoutParams()).b == 0) {
            int peek = cb.dragHelper.edge;
            // Gravity 3 is left: the drawer's left edge goes to peek minus width, so only peek
            // pixels show. For example, peek 20 and width 300 give -280. Otherwise the left edge
            // sits peek pixels inside the layout's right side.
            cb.dragHelper.r(drawer, cb.edgeGravity == 3 ? peek - drawer.getWidth() : df.getWidth() - peek,
                    drawer.getTop());
            lp.c = true;
        }
    }
}
