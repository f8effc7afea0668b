// Stand-in for AndroidX LinearLayoutManager: orientation and order for RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * This only holds settings; AndroidX's lays out RecyclerView items itself.
 */
public class LinearLayoutManager {
    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
