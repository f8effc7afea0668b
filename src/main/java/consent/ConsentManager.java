package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

import callbacks.SplashCallback;

public final class ConsentManager {
    public static ConsentManager instance;
    public final zzj consentInfo;

    public ConsentManager(Context context, int kind) {
        this.consentInfo = new zzj(context);
    }

    /**
     * Updates the consent information, shows the form when one is required, then tells the listener.
     */
    public final void gatherConsent(Activity activity, SplashCallback listener) {
        // The form step starts only after the update completes, and the listener is told only
        // after the form step.
        consentInfo.requestConsentInfoUpdate(activity,
                () -> consentInfo.loadAndShowConsentFormIfRequired(activity, listener::onConsentGathered));
    }
}
