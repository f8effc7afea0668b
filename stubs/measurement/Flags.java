// Stand-in for the measurement feature flags, each with its default.
package measurement;

public enum Flags {
    REMOTE_CONFIG_CHECK(true);

    public final boolean enabled;

    Flags(boolean enabled) {
        this.enabled = enabled;
    }
}
