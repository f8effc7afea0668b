// Stand-in for the realtime DatabaseReference: a path read once, synchronously.
package realtime;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.file.Files;
import java.nio.file.Path;

public class DatabaseReference {
    final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Path segments are not checked here, unlike Firebase, which throws on invalid characters.
     */
    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    public void addSingleValueListener(ValueEventListener listener) {
        String file = System.getProperty("realtime.json");
        DataSnapshot snapshot;
        try {
            Path p = file == null ? null : Path.of(file);
            snapshot = new DataSnapshot(null, p == null || !Files.exists(p) ? new JSONObject() : new JSONTokener(Files.readString(p)).nextValue());
        } catch (Exception e) {
            listener.onCancelled(e.toString());
            return;
        }
        for (String k : path.split("/")) if (!k.isEmpty()) snapshot = snapshot.child(k);
        listener.onDataChange(snapshot);
    }
}
