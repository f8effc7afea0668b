// Stand-in for the Mobile Ads client state: its utils turn a signal Bundle into JSON.
package adrequest;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClientState {
    public static final AdClientState INSTANCE = new AdClientState();
    public final Utils utils = new Utils();

    public static class Utils {
        public JSONObject toJson(Bundle b) throws JSONException {
            JSONObject o = new JSONObject();
            for (String k : b.keySet()) o.put(k, JSONObject.wrap(b.get(k)));
            return o;
        }
    }
}
