// Stand-in for AndroidX ViewPager: shows only the current page, built by the adapter.
package androidx.viewpager.widget;

import L0.a_2;
import L0.f_2;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Unlike AndroidX, this pager handles no touch, so pages change only through code.
 */
public class ViewPager extends FrameLayout {
    public List<f_2> i0;
    a_2 adapter;
    int current;
    Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        if (page != null) this.adapter.a(this, page);
        this.adapter = adapter;
        current = 0;
        show();
    }

    void show() {
        page = adapter.b() > 0 ? adapter.c(this, current) : null;
    }

    public int getCurrentItem() {
        return current;
    }

    public void u(int item) {
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == current) return;
        if (page != null) adapter.a(this, page);
        current = item;
        show();
        if (i0 != null) for (f_2 l : i0) l.a(item);
    }
}
