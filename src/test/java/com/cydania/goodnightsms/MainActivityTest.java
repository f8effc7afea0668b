/*
 * Robolectric tests for the main screen. launch builds MainActivity and drains the looper. The
 * helpers read the current message from the ViewPager, click views by id or by their text in the
 * drawer, and query the copied SQLite database directly for a row's favourite flag. The tests
 * cover paging, the empty-state error view, the copy and share actions, toggling favourites,
 * drawer navigation with back handling, the exit prompt, the notification permission and how often
 * the interstitial ad is shown.
 */
package com.cydania.goodnightsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.cydania.goodnightsms.activity.ImageShareActivity;
import com.cydania.goodnightsms.activity.MainActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by launch and read by every helper, so each test must call launch first.
     */
    private MainActivity activity;

    private MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches inside the ViewPager and returns the text of the first txt_message view it finds.
     */
    private String message() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return ((TextView) pager.findViewById(R.id.txt_message)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads tbl_status.is_favorite for one id as a string, "y" or "n" in the assertions below;
     * try-with-resources closes the cursor.
     */
    private String favorite(int id) {
        try (android.database.Cursor c = activity.database.getDatabase().rawQuery(
                "SELECT is_favorite FROM tbl_status WHERE id = ?", new String[]{String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Gives the resource id that the favourite button's drawable was created from, as recorded by
     * Robolectric.
     */
    private int icon() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return shadowOf(((android.widget.ImageView) pager.findViewById(R.id.btn_favorite)).getDrawable()).getCreatedFromResId();
    }

    private void openDrawerItem(String title) {
        ViewGroup nav = activity.findViewById(R.id.leftNavigationView);
        assertTrue(clickText(nav, title));
        idle();
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given string; it
     * returns false when nothing matches, and openDrawerItem asserts that a match was found.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void homeCopiesTheDatabaseAndPagesActiveMessagesNewestFirst() {
        launch();
        assertTrue(new File(activity.getFilesDir(), "goodnightsms.db").exists());
        assertTrue(message().startsWith("Sweet dreams"));
        // On the first page the previous button leaves the message unchanged.
        click(R.id.btn_previous);
        assertTrue(message().startsWith("Sweet dreams"));
        // Six clicks on next stop at index 4, so paging stops at the last of five active messages.
        for (int i = 0; i < 6; i++) click(R.id.btn_next);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        assertTrue(message().startsWith("The stars are out"));
    }

    @Test
    public void homeShowsTheErrorViewWithoutActiveMessages() {
        // Every row is marked inactive with 'd', and the relaunch then finds no active messages,
        // so the error view replaces the pager.
        launch().database.getDatabase().execSQL("UPDATE tbl_status SET is_active = 'd'");
        launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void actionsCopyShareWhatsAppAndImage() {
        launch();
        click(R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().startsWith("Sweet dreams"));
        click(R.id.btn_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Sweet dreams"));
        click(R.id.btn_share_whatsapp);
        // Before the com.whatsapp package is installed, clicking shows a toast; afterwards the
        // started intent targets that package.
        assertEquals("WhatsApp is not installed on your Device.", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        click(R.id.btn_share_whatsapp);
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getPackage());
        click(R.id.btn_share_image);
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getStringExtra("message").startsWith("Sweet dreams"));
    }

    @Test
    public void favouriteButtonTogglesTheRowAndIconOnBothScreens() {
        launch();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.findViewById(R.id.btn_favorite).performClick();
        // The first home message is row 5, and favouriting it writes "y" and switches to the
        // filled icon.
        assertEquals("y", favorite(5));
        assertEquals(R.drawable.ic_favorite, icon());
        openDrawerItem("Favourites");
        // Favourites is page 1 and shows the message just favourited; unfavouriting it there
        // writes "n" back to the same row.
        assertEquals(1, activity.currentPage);
        assertTrue(message().startsWith("Sweet dreams"));
        assertEquals(R.drawable.ic_favorite, icon());
        pager = activity.findViewById(R.id.viewpager);
        pager.findViewById(R.id.btn_favorite).performClick();
        assertEquals("n", favorite(5));
        assertEquals(R.drawable.ic_unfavorite, icon());
    }

    @Test
    public void drawerOpensFromTheToggleSwitchesScreensAndClosesOnBack() {
        launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        View nav = activity.findViewById(R.id.leftNavigationView);
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicking the toolbar's image button toggles the drawer; the helper then advances the
        // clock so it can settle.
        clickNavigationButton(toolbar);
        assertTrue(DrawerLayout.o(nav));
        openDrawerItem("Favourites");
        assertFalse(DrawerLayout.o(nav));
        // Nothing was favourited in this test, so the Favourites page shows the error view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        clickNavigationButton(toolbar);
        openDrawerItem("Home");
        assertEquals(0, activity.currentPage);
        assertTrue(message().startsWith("Sweet dreams"));
        clickNavigationButton(toolbar);
        // Back with the drawer open closes the drawer and does not show the exit prompt.
        activity.onBackPressed();
        idle();
        assertFalse(DrawerLayout.o(nav));
        assertEquals(View.GONE, activity.findViewById(R.id.exit_alert_layout).getVisibility());
    }

    /**
     * Clicks every ImageButton child of the toolbar, then advances the main looper by one second
     * so any animation finishes.
     */
    private static void clickNavigationButton(android.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void exitPromptShowsWithItsAdSlidesOutAndAnswersNoAndYes() {
        launch();
        View prompt = activity.findViewById(R.id.exit_alert_layout);
        activity.onBackPressed();
        idle();
        // The first back shows the exit prompt together with its ad.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_view).getVisibility());
        // A second back hides the prompt once its one-second slide-out has run.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, prompt.getVisibility());
        activity.onBackPressed();
        // Answering no hides the prompt; answering yes at the next prompt finishes the activity.
        click(R.id.exit_no_button);
        assertEquals(View.GONE, prompt.getVisibility());
        activity.onBackPressed();
        click(R.id.exit_yes_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationPermissionIsAskedAndItsGrantToasts() {
        launch();
        // Launch requests POST_NOTIFICATIONS; answering request code 1001 with a grant shows the
        // permission_granted toast.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.POST_NOTIFICATIONS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.permission_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsAndPageChangesShowTheInterstitialOnTheSecondCall() {
        launch();
        assertTrue(((FrameLayout) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        assertNotNull(activity.interstitialAd);
        // Each page change calls the interstitial check: the first raises adFrequency to 12, and
        // the second raises it to 13 and shows the ad once.
        click(R.id.btn_next);
        assertEquals(12, activity.adFrequency);
        click(R.id.btn_next);
        assertEquals(13, activity.adFrequency);
        assertEquals(1, activity.interstitialAd.shown);
        // Twelve further calls leave adFrequency at 13 without showing, and the thirteenth shows
        // the ad again, for two shows in total.
        for (int i = 0; i < 12; i++) activity.maybeShowInterstitial();
        assertEquals(13, activity.adFrequency);
        activity.maybeShowInterstitial();
        assertEquals(2, activity.interstitialAd.shown);
    }
}
