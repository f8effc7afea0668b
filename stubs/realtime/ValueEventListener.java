// Stand-in for the realtime ValueEventListener.
package realtime;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    /**
     * Takes a plain message here, where Firebase passes a DatabaseError.
     */
    void onCancelled(String message);
}
