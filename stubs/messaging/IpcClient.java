// Stand-in for Play services' MessengerIpcClient: numbers requests and sends them over one bound connection.
package messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.concurrent.ScheduledExecutorService;

public final class IpcClient {
    public final Context context;
    public final ScheduledExecutorService executor;
    final Intent service;
    IpcConnection connection;
    int nextId;

    public IpcClient(Context context, ScheduledExecutorService executor, Intent service) {
        this.context = context;
        this.executor = executor;
        this.service = service;
    }

    public synchronized PendingRequest send(int what, Bundle data) {
        PendingRequest r = new PendingRequest(nextId++, what, data);
        if (connection == null || !connection.send(r)) {
            connection = new IpcConnection(this);
            connection.send(r);
        }
        return r;
    }
}
