// A measurement service call by kind; kind 25 sends the default event parameters with the app metadata.
package app.dispatch;

import android.os.Bundle;
import measurement.AppMetadata;
import measurement.RemoteServiceClient;

public final class ServiceTask implements Runnable {
    private final RemoteServiceClient client;
    private final AppMetadata metadata;
    private final Bundle params;
    /**
     * Chooses the call; only 25 does anything when run.
     */
    private final int kind;

    public ServiceTask(RemoteServiceClient client, AppMetadata metadata, Bundle params, int kind, boolean z) {
        this.client = client;
        this.metadata = metadata;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind returns without calling the client.
        if (kind == 25) client.send(metadata, params);
    }
}
