// Stand-in for the websocket connection's logger: debug lines, with their throwable, to android.util.Log.
package websocket;

import android.util.Log;

public final class SocketLogger {
    public void debug(String message, Throwable e) {
        Log.d("WebSocket", message, e);
    }
}
