// Stand-in for the Mobile Ads shared-preference manager: fields TaskRunnable kind 3 loads from "admob".
package support;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzbzg;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdPrefsManager {
    public final Object lock = new Object();
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps, contentUrlOptedOut, gadIdless, contentVerticalOptedOut, linkedDevice;
    public String contentUrlHashes, contentVerticalHashes, displayCutout, inspectorInfo, linkedAdUnit, inspectorUiStorage, tcString;
    public int versionCode = -1, requestInSessionCount = -1, appMeasurementNpa = -1, sdAppMeasureNpa = -1, hasConsentForCookies = -1;
    public long appLastBackgroundTimeMs, firstAdRequestTimeMs = -1, sdAppMeasureNpaTimestamp = -1;
    public zzbzg appSettings = new zzbzg("", 0L);
    public Set<String> neverPoolSlots = new HashSet<>();
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void notifyPreferencesLoaded() {
        for (Runnable r : listeners) r.run();
    }
}
