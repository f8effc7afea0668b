// Stand-in for AndroidX ViewDragHelper under its shrunk name (customview.ViewDragHelper does the work).
package Z;

import android.view.ViewGroup;

import customview.ViewDragHelper;

public class d_2 extends ViewDragHelper {
    public d_2(ViewGroup parent, f3.b_2 callback) {
        super(parent, callback);
    }
}
