// Stand-in for AndroidX ViewCompat: its static per-view map.
package coreview;

import java.util.WeakHashMap;

public class ViewCompat {
    public static WeakHashMap a = new WeakHashMap();
}
