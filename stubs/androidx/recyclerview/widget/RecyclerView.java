// Stand-in for AndroidX RecyclerView: a LinearLayout holding one bound view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Unlike AndroidX, which binds only the items on screen and recycles their views, this creates and
 * binds a view for every item at once, and always passes view type 0 instead of asking the
 * adapter.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    Adapter adapter;
    boolean reverse;
    final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
        reverse = layout.reverse;
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        adapter.owner = this;
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        int n = adapter.getItemCount();
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).itemView);
        for (int i = 0; i < n; i++) {
            if (i == holders.size()) {
                ViewHolder h = adapter.onCreateViewHolder(this, 0);
                holders.add(h);
                addView(h.itemView, reverse ? 0 : -1);
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (owner != null) owner.fill();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
