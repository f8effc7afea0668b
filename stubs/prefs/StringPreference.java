// Stand-in for a measurement string preference (null when unset; set(null) removes it).
package prefs;

import measurement.PersistedConfig;

public class StringPreference {
    private final PersistedConfig config;
    private final String key;

    public StringPreference(PersistedConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    public String get() {
        return config.getPreferences().getString(key, null);
    }

    public void set(String value) {
        config.getPreferences().edit().putString(key, value).apply();
    }
}
