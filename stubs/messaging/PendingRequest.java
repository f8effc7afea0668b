// Stand-in for Play services' IPC request: an id, a payload, and its reply or failure once known.
package messaging;

import android.os.Bundle;
import rpc.RequestException;

public final class PendingRequest {
    public final int requestId;
    final int what;
    final Bundle data;
    public Bundle reply;
    public RequestException error;

    public PendingRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public void complete(Bundle reply) { this.reply = reply; }

    public void fail(RequestException error) { this.error = error; }
}
