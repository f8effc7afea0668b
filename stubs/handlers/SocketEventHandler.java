// Stand-in for Firebase Database's websocket event handler: hands socket input and errors to its session.
package handlers;

import app.dispatch.TaskRunnable;
import wsexceptions.SocketFailure;

public final class SocketEventHandler {
    public final Object connection;

    public SocketEventHandler(Object connection) { this.connection = connection; }

    public void onMessage(String text) { new TaskRunnable(text, this, 25).run(); }

    public void onError(SocketFailure failure) { new TaskRunnable(failure, this, 26).run(); }
}
