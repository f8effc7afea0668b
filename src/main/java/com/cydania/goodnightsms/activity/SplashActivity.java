/*
 * Runs the launch screen: it starts the consent flow, initializes the mobile ads SDK once consent
 * allows ad requests, and loads an app-open ad into the application's manager. openMainActivity
 * then starts MainActivity and closes this screen. loadingStarted lets initializeAds do its work
 * once per activity even if it is called more than once, and navigated lets openMainActivity start
 * MainActivity only once. SplashCallback and SplashThread both receive this activity.
 */
package com.cydania.goodnightsms.activity;

import consent.ConsentManager;

import appopen.AppOpenAdManager;
import appopen.AppOpenLoadCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbpa;
import com.cydania.goodnightsms.MyApplication;
import com.cydania.goodnightsms.R;

import callbacks.SplashCallback;
import callbacks.SplashThread;

import compatapp.CompatActivity;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import adrequest.AdRequestBuilder;

import adbase.AdRequestData;

import adsinit.AdsConfigHolder;
import adsinit.AdsInitManager;
import adsinit.InitListener;
import adsinit.InitRunnable;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import appopenad.OpenAd;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends CompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ConsentManager consentInformation;
    public long startTime;
    /**
     * Atomic so that a check and a set made from different threads cannot both pass.
     */
    public final AtomicBoolean loadingStarted = new AtomicBoolean(false);
    public final AtomicBoolean navigated = new AtomicBoolean(false);

    @Override
    public final void onBackPressed() {
        // prevent back button
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);

            new SplashThread(this).start();

            Context applicationContext = getApplicationContext();
            // One ConsentManager per process, created on first use from the application context so
            // it does not hold this activity.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager(applicationContext, 21);
            }
            this.consentInformation = ConsentManager.instance;

            consentInformation.gatherConsent(
                    this,
                    new SplashCallback(this)
            );

            // Checked right after the gather starts, so consent that already allows ad requests
            // lets initialization begin without waiting.
            if (consentInformation.consentInfo.canRequestAds()) {
                initializeAds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initializeAds() {
        // getAndSet returns the old value, so only the first call on this activity continues.
        if (loadingStarted.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        AdsInitManager manager = AdsInitManager.getInstance();
        boolean startInitialization;
        synchronized (manager.lock) {
            // Deciding and marking under the lock means only one caller starts initialization;
            // others, and calls after it finished, skip to the ad load.
            startInitialization = !manager.initializing && !manager.initialized;
            if (startInitialization) {
                manager.initializing = true;
            }
        }
        if (startInitialization) {
            synchronized (manager.managerLock) {
                try {
                    manager.ensureManager(this);
                    manager.settingManager.zzs(new InitListener(manager));
                    manager.settingManager.zzo(new zzbpa());
                } catch (RemoteException e) {
                    AdsLog.logError("MobileAdsSettingManager initialization failed", e);
                }
                zzbcl.zza(this);
                // Two flag pairs pick the thread: the first sends initialization to the main pool,
                // the second to the secondary pool, and otherwise it runs on this thread while
                // holding managerLock.
                if ((Boolean) zzbej.zza.zze() && (Boolean) AdsConfigHolder.instance.flagReader.zza(zzbcl.zzkZ)) {
                    AdsLog.logInfo("Initializing on bg thread");
                    AdsExecutors.mainPool.execute(new InitRunnable(manager, this, 0));
                } else if ((Boolean) zzbej.zzb.zze() && (Boolean) AdsConfigHolder.instance.flagReader.zza(zzbcl.zzkZ)) {
                    AdsExecutors.secondaryPool.execute(new InitRunnable(manager, this, 1));
                } else {
                    AdsLog.logInfo("Initializing on calling thread");
                    manager.initializeOnThread(this);
                }
            }
        }

        // Load an ad.
        MyApplication application = (MyApplication) this.getApplication();
        SplashCallback onShowAdCompleteListener = new SplashCallback(this);
        // An ad is requested only when none is cached or the cached one is at least 14400000 ms
        // old, which is 4 × 60 × 60 × 1000.
        AppOpenAdManager appOpenAdManager = application.appOpenAdManager;
        // load only when not loading and no ad younger than four hours is cached
        if (!appOpenAdManager.isLoadingAd
                && (appOpenAdManager.appOpenAd == null || new Date().getTime() - appOpenAdManager.loadTime >= 14400000L)) {
            // Set before the request starts so a second caller does not launch a parallel load.
            appOpenAdManager.isLoadingAd = true;
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdRequestData adRequest = new AdRequestData(adRequestBuilder);
            OpenAd.load(this, getString(R.string.ad_app_open_id), adRequest, new AppOpenLoadCallback(appOpenAdManager, onShowAdCompleteListener));
        }
    }

    public final void openMainActivity() {
        // A second call returns at once, so MainActivity starts a single time; finish removes the
        // splash from the back stack.
        if (navigated.getAndSet(true)) return;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
