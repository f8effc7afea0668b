// Stand-in for a measurement long preference (0 when unset).
package measurement;

public class LongPreference {
    private final PersistedConfig config;
    private final String key;

    public LongPreference(PersistedConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    public long get() {
        return config.getPreferences().getLong(key, 0L);
    }

    public void set(long value) {
        config.getPreferences().edit().putLong(key, value).apply();
    }
}
