// Stand-in for the measurement persisted config: SharedPreferences opened on initialization.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicBoolean;
import prefs.StringPreference;

public class PersistedConfig extends Component {
    public SharedPreferences prefs;
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time");
    public final StringPreference appInstanceId = new StringPreference(this, "app_instance_id");
    public final StringPreference installReferrer = new StringPreference(this, "install_referrer");
    public final StringPreference rolloutState = new StringPreference(this, "rollout_state");
    public final BundlePreference defaultParams = new BundlePreference(this, "default_event_parameters");
    public final AtomicBoolean initComplete = new AtomicBoolean();

    public PersistedConfig(MeasurementService service) {
        super(service);
    }

    @Override
    public void finishInitialization() {
        prefs = service.context.getSharedPreferences("measurement.prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        checkInitialized();
        return prefs;
    }

    public ConsentSettings consent() {
        return ConsentSettings.fromString(getPreferences().getString("consent_settings", null));
    }

    /** A lower source number has priority; 100 means none stored. */
    public boolean canOverride(int source) {
        return source <= getPreferences().getInt("consent_source", 100);
    }

    public void setDeferredCollection(boolean deferred) {
        getPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
