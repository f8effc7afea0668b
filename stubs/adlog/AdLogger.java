// Stand-in for the Mobile Ads logger (adsutil.AdsLog and support.AdErrorLog extend it).
package adlog;

import android.util.Log;

public class AdLogger {
    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void logFailure(String message, Throwable t) {
        logError(message, t);
    }
}
