// Stand-in for measurement consent settings: one char per ConsentType, '1' granted, '0' denied, '-' unset.
package measurement;

import java.util.Arrays;

public final class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);
    private final Boolean[] values;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        values = new Boolean[] {adStorage, analyticsStorage};
    }

    public static ConsentSettings fromString(String s) {
        Boolean[] v = new Boolean[2];
        for (int i = 0; i < 2; i++) {
            char c = s != null && s.length() > i ? s.charAt(i) : '-';
            v[i] = c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
        }
        return new ConsentSettings(v[0], v[1]);
    }

    /** Unset counts as granted. */
    public boolean isGranted(ConsentType type) {
        return values[type.ordinal()] != Boolean.FALSE;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Boolean b : values) sb.append(b == null ? '-' : b ? '1' : '0');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ConsentSettings && Arrays.equals(values, ((ConsentSettings) o).values);
    }
}
