// Stand-in for the UMP ConsentInformation: the update answers "not required" (kept in preferences); answers come on the main Looper.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class zzj {
    final SharedPreferences prefs;
    final Handler main = new Handler(Looper.getMainLooper());

    public zzj(Context context) {
        prefs = context.getSharedPreferences("consent", 0);
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated) {
        main.post(() -> {
            prefs.edit().putString("status", "not_required").apply();
            onUpdated.run();
        });
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, Runnable onDismissed) {
        main.post(onDismissed);
    }

    public boolean canRequestAds() {
        return prefs.contains("status");
    }
}
