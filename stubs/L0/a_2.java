// Stand-in for AndroidX PagerAdapter (shrunk names).
package L0;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    // destroy page
    public abstract void a(ViewGroup container, Object page);

    // page count
    public abstract int b();

    // instantiate page
    public abstract Object c(ViewGroup container, int position);

    // is the view the page's
    public abstract boolean d(View view, Object page);
}
