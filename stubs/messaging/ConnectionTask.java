// Stand-in for Play services' MessengerIpcClient connection task: kind 0 sends every queued request.
package messaging;

import android.os.Message;
import android.os.RemoteException;
import app.dispatch.TaskRunnable;
import java.util.concurrent.TimeUnit;

public final class ConnectionTask implements Runnable {
    final IpcConnection connection;

    public ConnectionTask(IpcConnection connection, int kind) { this.connection = connection; }

    @Override
    public void run() {
        while (true) {
            PendingRequest r;
            synchronized (connection) {
                if (connection.state != 2) return;
                r = connection.queue.poll();
                if (r == null) {
                    connection.unbindIfIdle();
                    return;
                }
                connection.pendingRequests.put(r.requestId, r);
                connection.client.executor.schedule(new TaskRunnable(connection, r, 17), 30, TimeUnit.SECONDS);
            }
            Message m = Message.obtain(null, r.what, r.requestId, 0);
            m.replyTo = connection.replyTo;
            // Sends data bare; the real client nests it under "data" with "pkg".
            m.setData(r.data);
            try {
                connection.messenger.send(m);
            } catch (RemoteException e) {
                connection.close(2, e.getMessage());
            }
        }
    }
}
