/*
 * Receives the outcome of an app-open ad load for the splash flow. Both outcomes clear the shared
 * manager's loading flag. A loaded ad is stored with its load time and passed to show with the
 * splash activity. The splash goes on through onAdComplete: at once on failure, or when the ad
 * closes on success.
 */
package appopen;

import adbase.AdListener;
import adbase.AdLoadCallback;

import appopenad.OpenAd;

import callbacks.SplashCallback;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback<OpenAd> {
    public final AppOpenAdManager manager;
    public final SplashCallback listener;

    public AppOpenLoadCallback(AppOpenAdManager manager, SplashCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(OpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
        manager.isLoadingAd = false;
        // The splash goes on once the shown ad is dismissed.
        ad.listener = new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdComplete();
            }
        };
        ad.show(listener.activity);
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        manager.isLoadingAd = false;
        listener.onAdComplete();
    }
}
