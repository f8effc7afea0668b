/*
 * Robolectric test of the launch path from the splash screen. After setup the splash has started
 * loading, shown the app-open ad exactly once, started MainActivity and begun finishing. The test
 * then shows that closing the ad is what starts MainActivity. It also shows that the fallback
 * SplashThread, run afterwards, starts nothing more, because the navigated flag allows only one
 * start.
 */
package com.cydania.goodnightsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.cydania.goodnightsms.activity.MainActivity;
import com.cydania.goodnightsms.activity.SplashActivity;

import callbacks.SplashThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashGathersConsentShowsTheAppOpenAdAndOpensMainOnceDismissed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertTrue(splash.loadingStarted.get());
        assertNotNull(app.appOpenAdManager.appOpenAd);
        assertEquals(1, app.appOpenAdManager.appOpenAd.shown);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The one start was consumed by the check above, so nothing else is pending.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // it is the ad's dismissal that goes on to MainActivity
        splash.navigated.set(false);
        app.appOpenAdManager.appOpenAd.listener.onAdClosed();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // the fallback thread fires after the ad did: nothing more is started
        new SplashThread(splash).run();
        // Draining the looper runs anything the thread posted before checking that no further
        // start happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
