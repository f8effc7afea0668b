// Stand-in for Play services' MessengerIpcClient connection: binds, sends queued requests, matches replies by id.
package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.SparseArray;
import app.dispatch.TaskRunnable;
import java.util.ArrayDeque;
import rpc.RequestException;
import support.DatabaseHelper;

public final class IpcConnection implements ServiceConnection {
    public final IpcClient client;
    // 0 idle, 1 binding, 2 connected, 3 unbound when idle, 4 closed
    public int state;
    public DatabaseHelper messenger;
    final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
        onResponse(m.arg1, m.getData());
        return true;
    }));

    public IpcConnection(IpcClient client) { this.client = client; }

    synchronized boolean send(PendingRequest r) {
        if (state > 2) return false;
        queue.add(r);
        if (state == 2) {
            client.executor.execute(new ConnectionTask(this, 0));
        } else if (state == 0) {
            state = 1;
            if (!client.context.bindService(client.service, this, Context.BIND_AUTO_CREATE)) close(0, "Unable to bind to service");
        }
        return true;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.executor.execute(new TaskRunnable(this, binder, 16));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        close(2, "Service disconnected");
    }

    synchronized void onResponse(int requestId, Bundle reply) {
        PendingRequest r = pendingRequests.get(requestId);
        if (r != null) {
            pendingRequests.remove(requestId);
            // Unlike the real client, a reply flagged "unsupported" still completes here.
            r.complete(reply);
            unbindIfIdle();
        }
    }

    public synchronized void close(int code, String message) {
        if (state == 4) return;
        if (state == 1 || state == 2) client.context.unbindService(this);
        state = 4;
        RequestException e = new RequestException(message + " (" + code + ")", null);
        for (PendingRequest r : queue) r.fail(e);
        for (int i = 0; i < pendingRequests.size(); i++) pendingRequests.valueAt(i).fail(e);
        queue.clear();
        pendingRequests.clear();
    }

    public synchronized void unbindIfIdle() {
        if (state == 2 && queue.isEmpty() && pendingRequests.size() == 0) {
            state = 3;
            client.context.unbindService(this);
        }
    }
}
