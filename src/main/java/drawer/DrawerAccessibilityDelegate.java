/*
 * Adjusts the accessibility information a DrawerLayout exposes by overriding methods of its base
 * class. Window-state-change events are kept from default population. Node setup either lets the
 * inherited field a fill the node directly or rebuilds it from a filled copy, depending on
 * DrawerLayout.U. Child event requests are forwarded only when U is set or DrawerLayout.m accepts
 * the child. Afterwards the node is always reported as a non-focusable DrawerLayout with two
 * actions removed.
 */
package drawer;

import P.j_2;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;


public final class DrawerAccessibilityDelegate extends O.b_2 {
    public final DrawerLayout drawerLayout;
    /**
     * Scratch rectangle overwritten by each node setup in the rebuild path, so its contents mean
     * nothing between calls.
     */
    public final Rect tempRect = new Rect();

    public DrawerAccessibilityDelegate(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * Adds only the direct children of parent that DrawerLayout.m accepts, without descending
     * further; rejected children get no entry in the node.
     */
    private void addChildrenForAccessibility(j_2 nodeInfo, ViewGroup parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (DrawerLayout.m(child)) {
                nodeInfo.a.addChild(child);
            }
        }
    }

    @Override
    public final boolean a(View host, AccessibilityEvent event) {
        // Only window-state-change events are consumed here, and they always return
        // true. All other types get default population.
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return this.a.dispatchPopulateAccessibilityEvent(host, event);
        }
        event.getText();
        DrawerLayout df = this.drawerLayout;
        View visibleView = df.h();
        if (visibleView != null) {
            int gravity = df.k(visibleView);
            int layoutDirection = df.getLayoutDirection();
            Gravity.getAbsoluteGravity(gravity, layoutDirection);
        }
        return true;
    }

    @Override
    public final void c(View v, AccessibilityEvent event) {
        // The base class fills the event first, so the class name set next overrides whatever it
        // wrote.
        super.c(v, event);
        event.setClassName(DrawerLayout.class.getName());
    }

    @Override
    public final void d(View host, j_2 nodeInfo) {
        // When DrawerLayout.U is set, field a initialises nodeInfo.a directly; otherwise a
        // separate copy from AccessibilityNodeInfo.obtain is filled, and only the properties
        // copied below reach nodeInfo.a.
        if (DrawerLayout.U) {
            this.a.onInitializeAccessibilityNodeInfo(host, nodeInfo.a);
        } else {
            AccessibilityNodeInfo superNode = AccessibilityNodeInfo.obtain(nodeInfo.a);
            this.a.onInitializeAccessibilityNodeInfo(host, superNode);
            nodeInfo.c = -1;
            nodeInfo.a.setSource(host);
            ViewParent parent = host.getParentForAccessibility();
            if (parent instanceof View) {
                nodeInfo.b = -1;
                nodeInfo.a.setParent((View) parent);
            }
            // The bounds pass through tempRect because the getter fills a caller-supplied Rect
            // rather than returning one.
            superNode.getBoundsInScreen(tempRect);
            nodeInfo.a.setBoundsInScreen(this.tempRect);
            nodeInfo.a.setVisibleToUser(superNode.isVisibleToUser());
            nodeInfo.a.setPackageName(superNode.getPackageName());
            nodeInfo.i(superNode.getClassName());
            nodeInfo.a.setContentDescription(superNode.getContentDescription());
            nodeInfo.a.setEnabled(superNode.isEnabled());
            nodeInfo.a.setFocused(superNode.isFocused());
            nodeInfo.a.setAccessibilityFocused(superNode.isAccessibilityFocused());
            nodeInfo.a.setSelected(superNode.isSelected());
            nodeInfo.a(superNode.getActions());
            // host must be a ViewGroup here, as it is cast without a check; the properties copied
            // above do not include children, so they are added from host instead.
            this.addChildrenForAccessibility(nodeInfo, (ViewGroup) host);
        }
        // Runs in both branches, so these overrides replace whatever the base class or the copy
        // put in the node.
        nodeInfo.i(DrawerLayout.class.getName());
        nodeInfo.a.setFocusable(false);
        nodeInfo.a.setFocused(false);
        nodeInfo.a.removeAction((AccessibilityNodeInfo.AccessibilityAction) P.e_2.e.a);
        nodeInfo.a.removeAction((AccessibilityNodeInfo.AccessibilityAction) P.e_2.f.a);
    }

    @Override
    public final boolean f(ViewGroup host, View child, AccessibilityEvent event) {
        // Returning false drops events from children that DrawerLayout.m rejects, unless
        // DrawerLayout.U is set.
        if (DrawerLayout.U || DrawerLayout.m(child)) {
            return this.a.onRequestSendAccessibilityEvent(host, child, event);
        }
        return false;
    }
}
