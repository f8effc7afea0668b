/*
 * Routes SplashActivity's startup steps. After consent, ads are initialized only when the consent
 * info allows ad requests; otherwise the main screen opens directly.
 */
package callbacks;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.cydania.goodnightsms.activity.SplashActivity;

public final class SplashCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public final void onConsentGathered() {
        if (((zzj) activity.consentInformation.consentInfo).canRequestAds()) {
            activity.initializeAds();
        } else {
            activity.openMainActivity();
        }
    }

    public final void onAdComplete() {
        activity.openMainActivity();
    }
}
