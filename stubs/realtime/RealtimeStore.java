// Stand-in for FirebaseDatabase: serves the JSON tree in the file named by -Drealtime.json (none: empty tree).
package realtime;

public class RealtimeStore {
    /**
     * Gives a new instance on every call, unlike Firebase's shared default instance.
     */
    public static RealtimeStore getInstance() {
        return new RealtimeStore();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
