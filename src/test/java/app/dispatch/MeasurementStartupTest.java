/*
 * Drives MeasurementService start-up under Robolectric from app meta-data and a shared preferences
 * file. It checks the first-start path, the rules later starts follow, and two worker-thread
 * paths. Each start call installs the meta-data, builds a fresh service and blocks on its start
 * future, so assertions see the finished start. The prefs file persists within a test, so a later
 * start sees what an earlier one stored.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import measurement.ConsentType;
import measurement.InitParams;
import measurement.MeasurementService;
import measurement.ReferrerConnection;
import measurement.ScheduledTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStartupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("measurement.prefs", 0);

    @Before
    public void grant() {
        // Grants the two network permissions before every test, so start runs with them held.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private MeasurementService start(Bundle meta) throws Exception {
        app.getApplicationInfo().metaData = meta;
        MeasurementService s = new MeasurementService(app);
        // get() waits for start to finish. A failure inside start surfaces as ExecutionException,
        // which startUpRules relies on.
        s.start(new InitParams(73000L, null)).get();
        return s;
    }

    /**
     * Meta-data holding only the google_app_id that the service starts for.
     */
    private static Bundle gmp(String id) {
        Bundle b = new Bundle();
        b.putString("google_app_id", id);
        return b;
    }

    @Test
    public void startUpInitializesAndSendsDefaults() throws Exception {
        // Stored default event parameters, as JSON, must reach the first sent bundle together with
        // the app id.
        prefs.edit().putString("default_event_parameters", "{\"k\":\"v\"}").commit();
        MeasurementService s = start(gmp("1:a"));
        assertTrue(s.initialized);
        // Every expected component must have finished initializing.
        assertEquals(s.expectedComponentCount, s.initializedComponentCount.get());
        assertTrue(s.persistedConfig.initComplete.get());
        assertEquals(s.startTimeMs, s.persistedConfig.firstOpenTime.get());
        assertTrue(s.sessionManager.active);
        Bundle sent = s.serviceClient.sent.get(0);
        assertEquals("v", sent.getString("k"));
        assertEquals("1:a", sent.getString("app_id"));
        assertTrue(s.log.lines.contains("Persisting first open: " + s.startTimeMs));
        // A second start with the same id finds first open already stored, so it must not log
        // persisting it again.
        assertFalse(start(gmp("1:a")).log.lines.toString().contains("Persisting first open"));
    }

    @Test
    public void startUpRules() throws Exception {
        MeasurementService s = start(gmp("1:a"));
        // Starting the same service twice fails inside the future with the message checked below.
        ExecutionException e = assertThrows(ExecutionException.class, () -> s.start(new InitParams(1, null)).get());
        assertEquals("Can't initialize twice", e.getCause().getMessage());

        // Switching the app id from 1:a to 1:b must log a recheck and drop unrelated keys such as
        // other. It must keep measurement_enabled false and store the new id.
        prefs.edit().putBoolean("measurement_enabled", false).putString("other", "x").commit();
        assertTrue(start(gmp("1:b")).log.lines.contains("Rechecking which service to use due to a GMP App Id change"));
        assertFalse(prefs.contains("other"));
        assertFalse(prefs.getBoolean("measurement_enabled", true));
        assertEquals("1:b", prefs.getString("gmp_app_id", null));

        // Ad storage is turned off by default in meta-data. The test expects consent source -10,
        // ad storage denied and analytics storage still granted.
        Bundle meta = gmp("1:b");
        meta.putBoolean("google_analytics_default_allow_ad_storage", false);
        MeasurementService c = start(meta);
        assertEquals(-10, prefs.getInt("consent_source", 0));
        assertFalse(c.engine.consent.isGranted(ConsentType.AD_STORAGE));
        assertTrue(c.engine.consent.isGranted(ConsentType.ANALYTICS_STORAGE));

        // With no app id in the meta-data, start still completes but sends nothing.
        MeasurementService none = start(new Bundle());
        assertTrue(none.persistedConfig.initComplete.get());
        assertTrue(none.serviceClient.sent.isEmpty());
    }

    @Test
    public void scheduledTaskRunsOnceOnWorker() throws Exception {
        MeasurementService s = new MeasurementService(app);
        List<String> ran = new CopyOnWriteArrayList<>();
        // The task records the name of the thread it runs on.
        ScheduledTask task = new ScheduledTask(s, () -> ran.add(Thread.currentThread().getName()));
        task.schedule(0);
        shadowOf(Looper.getMainLooper()).idle();
        s.scheduler.post(new TaskRunnable(s, task, 27)).get();
        // Exactly one entry, the worker thread's name, shows the task ran once and not on the main
        // thread.
        assertEquals(List.of("Measurement Worker"), ran);
    }

    @Test
    public void referrerCallEndsInIllegalState() throws Exception {
        MeasurementService s = new MeasurementService(app);
        // A plain Binder stands in for the referrer service connection. An empty posted task is
        // waited on before the log is read.
        new ReferrerConnection(s.engine.referrerClient, "p").onServiceConnected(null, new Binder());
        s.scheduler.post(() -> {}).get();
        assertTrue(s.log.lines.contains("Install Referrer Service returned a null response"));
        // The log must show both the null-response message and the IllegalStateException text as
        // an uncaught worker exception.
        assertTrue(s.log.lines.contains("Uncaught exception on worker thread: "
                + new IllegalStateException("Unexpected call on client side")));
    }
}
