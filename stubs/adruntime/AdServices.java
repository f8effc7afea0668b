// Stand-in for the Mobile Ads service registry: error reporter, clock, shared preferences.
package adruntime;

import com.google.android.gms.internal.ads.zzbuh;

import java.time.Clock;

public class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final zzbuh errorReporter = new zzbuh();
    public final Clock clock = Clock.systemUTC();
    public final support.AdPrefsManager prefs = new support.AdPrefsManager();
}
