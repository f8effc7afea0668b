// Stand-in for the Mobile Ads disk-cache preferences: loaded on first use.
package adcache;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public final Object lock = new Object();
    public SharedPreferences.Editor editor;
    final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public void ensureLoaded() {
        synchronized (lock) {
            if (editor == null) editor = context.getSharedPreferences("admob_disk_cache", 0).edit();
        }
    }
}
