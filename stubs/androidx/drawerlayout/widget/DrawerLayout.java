// Stand-in for AndroidX DrawerLayout: gravity-based drawers over a FrameLayout, dragged from the left edge.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b0.d_2;
import drawer.DrawerAccessibilityDelegate;
import drawer.DrawerDragCallback;
import drawer.DrawerListener;

import java.util.ArrayList;

/**
 * Unlike AndroidX, where DrawerLayout extends ViewGroup, this stub lays its children out as a
 * FrameLayout.
 */
public class DrawerLayout extends FrameLayout {
    /** Views can hide their descendants from accessibility on this SDK. */
    public static final boolean U = Build.VERSION.SDK_INT >= 19;
    final ArrayList<DrawerListener> listeners = new ArrayList<>();
    /**
     * Only a left-edge drag callback is kept; AndroidX DrawerLayout tracks drags from both the
     * left and right edges.
     */
    final DrawerDragCallback left = new DrawerDragCallback(this, Gravity.LEFT);
    public final Z.d_2 helper = new Z.d_2(this, left);
    /** Drawer lock mode (0 = unlocked). */
    public int lockMode;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        left.dragHelper = helper;
        setAccessibilityDelegate(new DrawerAccessibilityDelegate(this).b);
    }

    static d_2 lp(View v) {
        return (d_2) v.getLayoutParams();
    }

    static int gravity(View v) {
        int g = lp(v).gravity;
        return g == -1 ? 0 : Gravity.getAbsoluteGravity(g, v.getLayoutDirection());
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Whether child's drawer gravity includes gravity. */
    public boolean b(View child, int gravity) {
        return (k(child) & gravity) == gravity;
    }

    /** Close a drawer (animated or at once). */
    public void c(View drawer, boolean animate) {
        lp(drawer).c = false;
        int to = b(drawer, Gravity.LEFT) ? -drawer.getWidth() : getWidth();
        if (!animate || !helper.r(drawer, to, drawer.getTop())) {
            drawer.offsetLeftAndRight(to - drawer.getLeft());
            u(drawer, 0);
            x(drawer, 0);
        }
    }

    /** Close all drawers. */
    public void d() {
        for (int i = 0; i < getChildCount(); i++) {
            if (p(getChildAt(i))) {
                c(getChildAt(i), true);
            }
        }
    }

    /** Open a drawer, animated. */
    public void q(View drawer) {
        int to = b(drawer, Gravity.LEFT) ? 0 : getWidth() - drawer.getWidth();
        if (!helper.r(drawer, to, drawer.getTop())) {
            u(drawer, 1);
            x(drawer, 0);
        }
    }

    /** The drawer with this (relative or absolute) horizontal gravity, or null. */
    public View f(int gravity) {
        int g = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & 7;
        for (int i = 0; i < getChildCount(); i++) {
            if ((k(getChildAt(i)) & 7) == g) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** A drawer at least partly on screen, or null. */
    public View h() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (p(v) && lp(v).b > 0) {
                return v;
            }
        }
        return null;
    }

    public int j(View drawer) {
        return lockMode;
    }

    /** Absolute gravity of a child. */
    public int k(View child) {
        return gravity(child);
    }

    /** Whether accessibility should see this child. */
    public static boolean m(View child) {
        int i = child.getImportantForAccessibility();
        return i != IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS && i != IMPORTANT_FOR_ACCESSIBILITY_NO;
    }

    public static boolean o(View drawer) {
        return lp(drawer).d;
    }

    /** Whether child is a drawer (left or right gravity). */
    public static boolean p(View child) {
        int g = gravity(child) & 7;
        return g == Gravity.LEFT || g == Gravity.RIGHT;
    }

    /** Set the on-screen fraction of a drawer and tell listeners. */
    public void u(View drawer, float offset) {
        if (lp(drawer).b != offset) {
            lp(drawer).b = offset;
            for (DrawerListener l : listeners) {
                l.onDrawerSlide(offset);
            }
        }
    }

    /** Drag state of drawer changed: settle it frame by frame; once idle, report it opened or closed. */
    public void x(View drawer, int state) {
        if (state == 2) {
            postOnAnimation(this::settle);
        }
        d_2 p = lp(drawer);
        if (state == 0 && p.d != (p.b == 1) && (p.b == 0 || p.b == 1)) {
            p.d = p.b == 1;
            for (DrawerListener l : listeners) {
                if (p.d) {
                    l.onDrawerOpened(drawer);
                } else {
                    l.onDrawerClosed(drawer);
                }
            }
        }
    }

    void settle() {
        if (helper.g()) {
            postOnAnimation(this::settle);
        }
    }

    boolean touch(MotionEvent e) {
        helper.onTouch(e);
        int a = e.getActionMasked();
        View v = f(Gravity.LEFT);
        if ((a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) && v != null) {
            removeCallbacks(left.closeRunnable);
            if (lp(v).c) {
                c(v, true);
            }
        }
        return helper.state == 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return touch(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A DOWN that reaches here was already seen by onInterceptTouchEvent.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            touch(e);
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (p(v)) {
                int w = v.getWidth(), on = (int) (w * lp(v).b);
                v.offsetLeftAndRight((b(v, Gravity.LEFT) ? on - w : getWidth() - on) - v.getLeft());
                v.setVisibility(on > 0 ? VISIBLE : INVISIBLE);
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new d_2(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new d_2(p instanceof FrameLayout.LayoutParams f ? f : new FrameLayout.LayoutParams(p));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof d_2;
    }
}
