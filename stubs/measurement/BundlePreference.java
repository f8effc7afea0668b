// Stand-in for a measurement Bundle preference stored as a JSON object of strings.
package measurement;

import android.os.Bundle;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class BundlePreference {
    private final PersistedConfig config;
    private final String key;

    public BundlePreference(PersistedConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    public Bundle getBundle() {
        Bundle b = new Bundle();
        String json = config.getPreferences().getString(key, null);
        if (json != null) {
            try {
                JSONObject o = new JSONObject(json);
                for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                    String k = it.next();
                    b.putString(k, o.getString(k));
                }
            } catch (JSONException ignored) {
            }
        }
        return b;
    }
}
