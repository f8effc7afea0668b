// Stand-in for the Mobile Ads configuration: the flag reader.
package adrequest;

import com.google.android.gms.internal.ads.zzbcc;

public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        public boolean loaded;

        public boolean zze() {
            return loaded;
        }

        public Object zza(zzbcc flag) {
            return flag.zze();
        }
    }
}
