// Stand-in for the realtime DataSnapshot over a JSON node (arrays: children "0", "1", ...).
package realtime;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    final String key;
    final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        // Returns raw JSON nodes, where Firebase gives Map or List.
        return value;
    }

    /**
     * A path with slashes is one key here, unlike Firebase.
     */
    public DataSnapshot child(String name) {
        Object v = value instanceof JSONObject ? ((JSONObject) value).opt(name)
                : value instanceof JSONArray && name.matches("\\d+") ? ((JSONArray) value).opt(Integer.parseInt(name)) : null;
        return new DataSnapshot(name, v);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) list.add(child(it.next()));
        } else if (value instanceof JSONArray) {
            for (int n = 0; n < ((JSONArray) value).length(); n++) list.add(child(String.valueOf(n)));
        }
        return list;
    }
}
