// Stand-in for the measurement config: manifest meta-data, system properties, flags.
package measurement;

import android.app.Application;
import android.os.Bundle;

public class MeasurementConfig {
    public final MeasurementService service;

    public MeasurementConfig(MeasurementService service) {
        this.service = service;
    }

    /** The measurement library's own version. */
    public long loadVersion() {
        return 73000L;
    }

    public String systemProperty(String key) {
        return System.getProperty(key, "");
    }

    public Bundle metaData() {
        Bundle b = service.context.getApplicationInfo().metaData;
        return b == null ? Bundle.EMPTY : b;
    }

    public Boolean getBoolean(String key) {
        Bundle b = metaData();
        return b.containsKey(key) ? b.getBoolean(key) : null;
    }

    public boolean isRemoteProcess() {
        String p = Application.getProcessName();
        return p != null && !p.equals(service.context.getPackageName());
    }

    /** A flag's default unless the manifest sets it. */
    public boolean isFeatureEnabled(String appId, Flags flag) {
        Boolean b = getBoolean(flag.name());
        return b == null ? flag.enabled : b;
    }

    public boolean isDeferredCollection() {
        return Boolean.TRUE.equals(getBoolean("google_analytics_deferred_collection"));
    }
}
