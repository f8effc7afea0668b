// Stand-in for the measurement engine: consent, cached app instance id, collection.
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementEngine extends Component {
    public final ReferrerClient referrerClient;
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    public ConsentSettings consent = ConsentSettings.DEFAULT;
    public boolean collecting;

    public MeasurementEngine(MeasurementService service) {
        super(service);
        referrerClient = new ReferrerClient(service);
    }

    /** Stores consent with its source unless a stored source has priority. */
    public void setConsent(ConsentSettings settings, int source, long timeMs) {
        PersistedConfig p = service.persistedConfig;
        if (p.canOverride(source)) {
            p.getPreferences().edit().putString("consent_settings", settings.toString()).putInt("consent_source", source).apply();
        }
    }

    public void applyConsent(ConsentSettings settings) {
        consent = settings;
    }

    public void enableCollection() {
        collecting = true;
        service.sessionManager.startSession();
    }
}
