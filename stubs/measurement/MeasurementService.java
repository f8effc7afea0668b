// Stand-in for the measurement library's service: holds the components; start() runs the start-up on the worker.
package measurement;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import app.dispatch.TaskRunnable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class MeasurementService implements ServiceHost {
    public final Context context;
    public final long startTimeMs = System.currentTimeMillis();
    public String origin;
    public int expectedComponentCount;
    public final AtomicInteger initializedComponentCount = new AtomicInteger();
    public boolean initialized;
    public final MeasurementConfig config = new MeasurementConfig(this);
    public final MeasurementLog log = new MeasurementLog(this);
    public final WorkerScheduler scheduler = new WorkerScheduler(this);
    public final PersistedConfig persistedConfig = new PersistedConfig(this);
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final MeasurementEngine engine = new MeasurementEngine(this);
    public final SessionManager sessionManager = new SessionManager(this);
    public ConnectivityMonitor connectivityMonitor;
    public AppIdentity identity;
    public EventStore eventStore;
    public RemoteServiceClient serviceClient;

    public MeasurementService(Context context) {
        this.context = context.getApplicationContext();
        for (Component c : new Component[] {log, scheduler, engine, sessionManager}) c.initialize();
    }

    /** Runs the start-up (TaskRunnable's default kind) on the worker. */
    public Future<?> start(InitParams params) {
        return scheduler.post(new TaskRunnable(params, this, 29));
    }

    public static void requireNotNull(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requireInitialized(Component c) {
        requireNotNull(c);
        if (!c.initialized) throw new IllegalStateException("Component not initialized");
    }

    public static void requireStarted(Component c) {
        requireNotNull(c);
        if (!c.service.initialized) throw new IllegalStateException("Service not started");
    }

    public void onComponentInitialized() {
        initializedComponentCount.incrementAndGet();
    }

    public AppIdentity getIdentity() {
        return identity;
    }

    public EventStore getDatabase() {
        return eventStore;
    }

    public RemoteServiceClient getServiceClient() {
        return serviceClient;
    }

    public boolean canUpload() {
        return utils.hasPermission(Manifest.permission.INTERNET) && utils.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /** Stored measurement_enabled, else the manifest flag, else true. */
    public boolean isCollectionEnabled() {
        SharedPreferences p = persistedConfig.getPreferences();
        Boolean b = config.getBoolean("firebase_analytics_collection_enabled");
        return p.contains("measurement_enabled") ? p.getBoolean("measurement_enabled", true) : b == null || b;
    }

    @Override
    public void zzaw() {
        requireInitialized(scheduler);
    }

    @Override
    public WorkerScheduler zzaz() {
        return scheduler;
    }
}
