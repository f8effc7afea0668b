/*
 * Drives the app's launch under Robolectric: it builds the splash activity and runs the main
 * looper until the splash has started another activity. It then builds MainActivity from that
 * captured Intent and prints the toolbar title, the message on the current page, the number of
 * active messages and the last sync date.
 */
package com.cydania.goodnightsms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.cydania.goodnightsms.activity.MainActivity;
import com.cydania.goodnightsms.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): launches SplashActivity, lets splash, consent and ads run until
 * MainActivity is up, and prints what the main screen shows. Not a surefire test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // At most 50 rounds, with a 100 ms sleep after each round that finds nothing, give the
        // splash about five seconds; every round first runs the tasks due on the main looper.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        System.out.println("SplashActivity opened: " + next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        System.out.println("Toolbar title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Message on page " + (pager.getCurrentItem() + 1) + ": "
                + ((TextView) pager.findViewById(R.id.txt_message)).getText());
        // Counts the tbl_status rows whose is_active equals "a"; the date printed next falls back
        // to "never" when lastSyncKey is absent.
        System.out.println("Active messages after the sync: " + android.database.DatabaseUtils.queryNumEntries(
                main.database.getDatabase(), "tbl_status", "is_active = ?", new String[]{"a"}));
        System.out.println("Last sync: " + main.getSharedPreferences(main.prefsName, 0).getString(main.lastSyncKey, "never"));
    }
}
