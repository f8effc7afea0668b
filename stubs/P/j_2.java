// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps a framework node.
package P;

import android.view.accessibility.AccessibilityNodeInfo;

public class j_2 {
    public final AccessibilityNodeInfo a;
    /** Virtual ids of parent and source (-1: none). */
    public int b = -1, c = -1;

    public j_2(AccessibilityNodeInfo a) {
        this.a = a;
    }

    public void a(int actions) {
        a.addAction(actions);
    }

    public void i(CharSequence className) {
        a.setClassName(className);
    }
}
