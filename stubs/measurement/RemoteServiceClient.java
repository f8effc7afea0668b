// Stand-in for the measurement service client: a local "remote" side; tasks wait while disconnected.
package measurement;

import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import prefs.StringPreference;

public class RemoteServiceClient extends Component {
    public final List<Bundle> sent = new ArrayList<>();
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    private boolean connected;

    public RemoteServiceClient(MeasurementService service) {
        super(service);
    }

    @Override
    public void finishInitialization() {
        connected = true;
    }

    public void enqueue(Runnable task) {
        checkOnWorkerThread();
        if (connected) task.run();
        else pending.add(task);
    }

    /** Disconnects and drops what was queued or sent. */
    public void clearData() {
        connected = false;
        pending.clear();
        sent.clear();
    }

    public void reconnect() {
        connected = true;
        while (!pending.isEmpty()) pending.poll().run();
    }

    /** Gives the stored app instance id, creating one when analytics storage is granted. */
    public void fetchAppInstanceId(AtomicReference<String> result) {
        enqueue(() -> {
            StringPreference id = service.persistedConfig.appInstanceId;
            if (id.get() == null && service.persistedConfig.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                id.set(UUID.randomUUID().toString());
            }
            result.set(id.get());
        });
    }

    public AppMetadata buildAppMetadata(boolean withInstanceId) {
        AppIdentity id = service.getIdentity();
        return new AppMetadata(id.gmpAppId(), id.packageName(), withInstanceId ? service.engine.cachedAppInstanceId.get() : null);
    }

    public void send(AppMetadata metadata, Bundle params) {
        Bundle b = new Bundle(params);
        b.putString("app_id", metadata.appId);
        b.putString("package_name", metadata.packageName);
        b.putString("app_instance_id", metadata.appInstanceId);
        sent.add(b);
    }
}
