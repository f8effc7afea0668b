// Stand-in for AndroidX AccessibilityDelegateCompat: shrunk hooks bridged to a framework delegate.
package O;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import P.j_2;

public abstract class b_2 {
    /** The framework's default behaviour, for subclasses to fall back on. */
    public final View.AccessibilityDelegate a = new View.AccessibilityDelegate();
    /** Install this on a view: it routes the framework calls to the hooks below. */
    public final View.AccessibilityDelegate b = new View.AccessibilityDelegate() {
        @Override
        public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent e) {
            return a(host, e);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent e) {
            c(host, e);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            d(host, new j_2(info));
        }

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent e) {
            return f(host, child, e);
        }
    };

    public abstract boolean a(View host, AccessibilityEvent event);

    public void c(View host, AccessibilityEvent event) {
        a.onInitializeAccessibilityEvent(host, event);
    }

    public abstract void d(View host, j_2 info);

    public abstract boolean f(ViewGroup host, View child, AccessibilityEvent event);
}
