// Stand-in for AndroidX DrawerLayout.LayoutParams: gravity plus drawer slide state.
package b0;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout.LayoutParams {
    /** Fraction of the drawer on screen. */
    public float b;
    /** Peeking (shown a sliver after an edge touch), opened. */
    public boolean c, d;

    public d_2(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public d_2(FrameLayout.LayoutParams source) {
        super(source);
    }
}
