/*
 * Keeps the latest interstitial load result on MainActivity. A loaded ad replaces interstitialAd,
 * and a failed load sets it to null, so no earlier ad stays there.
 */
package callbacks;

import adbase.AdLoadCallback;

import com.cydania.goodnightsms.activity.MainActivity;

import interstitial.FullScreenAd;

public final class InterstitialLoadCallback extends AdLoadCallback<FullScreenAd> {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(FullScreenAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        activity.interstitialAd = null;
    }
}
