package appopen;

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
        listener.onAdComplete();
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        manager.isLoadingAd = false;
        listener.onAdComplete();
    }
}
