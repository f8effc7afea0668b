/*
 * Creates one AppOpenAdManager in onCreate, so app-open ad state outlives any single activity.
 */
package com.cydania.goodnightsms;

import android.app.Application;

import appopen.AppOpenAdManager;

public class MyApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }
}
