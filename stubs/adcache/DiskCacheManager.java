// Stand-in for the Mobile Ads disk-caching manager.
package adcache;

import android.net.Uri;

public class DiskCacheManager {
    public final PreferenceStore store;
    public boolean disabled;

    public DiskCacheManager(PreferenceStore store) {
        this.store = store;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static String encodeResponse(String response) {
        return Uri.encode(response);
    }
}
