// Stand-in for RemoteMessage: the message Bundle and its data map.
package W3;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public final Bundle a;

    public x_2(Bundle a) {
        this.a = a;
    }

    public Map<String, String> j() {
        Map<String, String> data = new HashMap<>();
        // Only "from" is dropped here. RemoteMessage's data also leaves out its reserved keys,
        // such as collapse_key.
        for (String k : a.keySet()) {
            Object v = a.get(k);
            if (v instanceof String && !k.equals("from")) data.put(k, (String) v);
        }
        return data;
    }
}
