// Stand-in for AndroidX AccessibilityActionCompat: holds a framework accessibility action.
package P;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public class e_2 {
    public static final e_2 e = new e_2(AccessibilityAction.ACTION_FOCUS);
    public static final e_2 f = new e_2(AccessibilityAction.ACTION_CLEAR_FOCUS);
    public final Object a;

    e_2(Object a) {
        this.a = a;
    }
}
