/*
 * Hosts the app's main screen: a toolbar with a navigation drawer, a fragment container switched
 * between home and favourites, a bottom banner, an interstitial ad and an exit confirmation layout
 * shown on back. On first launch onCreate copies the bundled SQLite file into internal storage and
 * only then opens it, so the copy has to come first. onStart passes the current auth user to
 * syncWithAuth. That method either pulls remote data at most once per calendar day, tracked in
 * shared preferences, or gets an anonymous sign-in task whose completion listener continues the
 * work. setFavorite writes through the database handle that onCreate opens.
 */
package com.cydania.goodnightsms.activity;

import storage.DatabaseHandle;
import storage.SyncValueListener;

import interstitial.FullScreenAd;

import navigation.ItemSelectedListener;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import fragment.FavoriteHost;
import fragment.HomeFragment;
import fragment.MainHost;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.cydania.goodnightsms.R;

import callbacks.ExitAdListener;
import callbacks.ExitAnimationListener;
import callbacks.ExitClickListener;
import callbacks.InterstitialLoadCallback;

import compat.ContextUtil;

import firebaseinit.AppStarter;

import fragmentcore.BaseFragment;
import fragmentcore.FragmentHostManager;
import fragmentcore.PopBackStackOp;
import fragmentcore.TransactionRecord;

import compatapp.CompatActivity;
import compatapp.DrawerToggle;

import messages.ShareFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import authapi.AnonymousSignInCallback;
import authapi.AuthUser;

import adrequest.AdRequestBuilder;

import authimpl.AuthResultData;
import authimpl.AuthUserImpl;

import adbase.AdRequestData;
import adbase.BannerBase;
import adbase.BannerSize;

import permission.PermissionRequests;

import realtime.RealtimeStore;

import taskutil.TaskCompleteListener;

public class MainActivity extends CompatActivity implements MainHost, ItemSelectedListener, FavoriteHost {
    public static final int DEFAULT_VALUE = 0;
    public DatabaseHandle database;
    public final String prefsName = "goodnightsms";
    public final String lastSyncKey = "lastsync";
    public FirebaseAuth auth; //firebase auth
    public FrameLayout adContainer;
    public FullScreenAd interstitialAd;
    /**
     * Number of calls between interstitials; it grows by one after each ad shown.
     */
    public int adFrequency = 12;
    /**
     * Starting at -2 means the second call to maybeShowInterstitial reaches 0 and may show an ad.
     */
    public int adCounter = -2;
    /**
     * 0 for home and 1 for favourites, set next to each replaceFragment from the drawer.
     */
    public int currentPage = 0;

    /**
     * Counts a call and shows the ad only when the counter is a multiple of the current frequency.
     * From the start, call one gives -1 (remainder -1, no ad) and call two gives 0 and shows an
     * ad. After that the frequency is 13 and the counter 0, so the next ad needs 13 more calls. If
     * no ad is loaded at a hit, nothing is reset and the next hit comes 12 calls later.
     */
    public final void maybeShowInterstitial() {
        adCounter++;
        if (adCounter % adFrequency != 0) return;
        if (interstitialAd == null) return;

        // show ads less often over time
        adFrequency = adFrequency + 1;
        adCounter = 0;

        interstitialAd.show(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All of setup shares one catch, so a failing step skips every later step and is only
        // logged.
        try {
            AppStarter.initialize(this);
            auth = FirebaseAuth.getInstance();

            //copy database from assets
            copyDatabaseFromAssets();

            // Same path that copyDatabaseFromAssets writes to; the handle is created even if the
            // copy failed, because that method only logs its errors.
            String path = getApplicationContext().getFilesDir().getPath() + "/goodnightsms.db";
            database = new DatabaseHandle(path, 24);

            Toolbar toolbar = findViewById(R.id.toolbar);
            setCompatToolbar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawerLayout);
            DrawerToggle toggle = new DrawerToggle(this, drawer, toolbar);
            drawer.a(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.leftNavigationView);
            navigationView.setNavigationItemSelectedListener(this);

            // The home fragment is shown on creation only when the layout has a container view.
            if (findViewById(R.id.container) != null) {
                currentPage = 0;
                replaceFragment(new HomeFragment());
            }

            // ads
            adContainer = findViewById(R.id.ad_container);


            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the request; the code 1001 is matched in onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextUtil.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request the permission
                    PermissionRequests.request(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1001);
                }
            }

            loadBannerAd();

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdRequestData adRequest = new AdRequestData(adRequestBuilder);
            // The load callback receives this activity; interstitialAd stays null until it is set,
            // and maybeShowInterstitial shows nothing while it is null.
            FullScreenAd.load(this, MainActivity.this.getResources().getString(R.string.ad_interstitial_id), adRequest, new InterstitialLoadCallback(this));
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        try {
            // If onCreate failed before auth was set, this read throws and the catch below logs
            // it; otherwise syncWithAuth branches on whether the value is null.
            AuthUser currentUser = auth.f;
            syncWithAuth(currentUser);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawerLayout);
        View leftDrawer = drawer.f(Gravity.START);

        if (leftDrawer != null && DrawerLayout.o(leftDrawer)) {
            drawer.d();
        } else {
            // The first back press shows the exit layout and wires its buttons; a press while it
            // is already visible plays the closing animation, whose listener handles what follows.
            View exitAlert = findViewById(R.id.exit_alert_layout);

            if (exitAlert.getVisibility() == View.VISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.leftouttoleftin);
                findViewById(R.id.exit_dialog_layout).startAnimation(animation);
                animation.setAnimationListener(new ExitAnimationListener(this));
            } else {
                findViewById(R.id.exit_alert_layout).setVisibility(View.VISIBLE);

                AdView adView = findViewById(R.id.ad_view);

                AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                AdRequestData adRequest = new AdRequestData(adRequestBuilder);
                // A new request is made for the ad view inside the exit layout each time the
                // layout is shown.
                adView.a(adRequest);

                adView.setAdListener(new ExitAdListener(adView));

                // One listener class serves both buttons, told apart by the 0 and 1 argument.
                findViewById(R.id.exit_no_button).setOnClickListener(new ExitClickListener(this, 0));

                findViewById(R.id.exit_yes_button).setOnClickListener(new ExitClickListener(this, 1));
            }
        }
    }

    // Set favorite or non favorite
    public final void setFavorite(int id, boolean isFav) {
        // Nothing is written when the database handle was never created.
        if (database != null) {
            try {
                // id is an int, so it is concatenated as a plain number: setFavorite(7, true) runs
                // "UPDATE tbl_status SET is_favorite = 'y' WHERE id = 7"; favourites are stored as
                // the letters 'y' and 'n', and failures are only printed.
                String command = "UPDATE tbl_status SET is_favorite = 'n' WHERE id = " + id;
                if (isFav) {
                    command = "UPDATE tbl_status SET is_favorite = 'y' WHERE id = " + id;
                }
                database.getDatabase().execSQL(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void syncWithAuth(AuthUser user) {
        try {
            if (user != null) {
                // check if date is sync or not
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date today = new Date();
                // Today's day string is compared with the last stored sync day, so the remote read
                // happens at most once per day.
                String strDate = simpleDateFormat.format(today);

                SharedPreferences sharedPreferences = MainActivity.this.getSharedPreferences(prefsName, MODE_PRIVATE);
                // The default "00-00-0000" never equals a real formatted date, so a device with no
                // stored value always syncs.
                String lastSync = sharedPreferences.getString(lastSyncKey, "00-00-0000");

                if (strDate.toLowerCase().equalsIgnoreCase(lastSync.toLowerCase())) {
                    Log.d("Date", "today is sync");
                } else {
                    // Makes a one-time read of the "goodnightsms" node; the listener receives this
                    // activity, the preferences and today's string.
                    Log.d("Date", "today is not sync");

                    // sync table data
                    RealtimeStore.getInstance().getReference().child("goodnightsms")
                            .addSingleValueListener(new SyncValueListener(MainActivity.this, sharedPreferences, strDate, 18, false));
                }
            } else {
                Task task;
                // With no user passed in, an existing anonymous user is reused through an already
                // completed task with newUser cleared; otherwise a new task is started. Both paths
                // end at the same completion listener.
                if (auth.f != null && auth.f.isAnonymous()) {
                    AuthUserImpl signedInUser = (AuthUserImpl) auth.f;
                    signedInUser.newUser = false;
                    task = Tasks.forResult(new AuthResultData(signedInUser));
                } else {
                    task = auth.e_3.zza(auth.a, new AnonymousSignInCallback(auth), auth.i);
                }

                // Registering with this activity ties the listener to its lifecycle, so it is
                // removed when the activity stops.
                task.addOnCompleteListener(this, new TaskCompleteListener(MainActivity.this, 7));
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only home and favourites switch the content; any item returns true, which marks it as
        // selected.
        if (item.getItemId() == R.id.nav_home) {
            currentPage = 0;
            replaceFragment(new HomeFragment());
        } else if (item.getItemId() == R.id.nav_favorite) {
            currentPage = 1;
            replaceFragment(new ShareFragment());
        }
        ((DrawerLayout) findViewById(R.id.drawerLayout)).d();
        return true;
    }

    // Replace fragment
    public final void replaceFragment(BaseFragment toFragment) {
        try {
            FragmentHostManager fragmentManager = getCompatFragmentManager();
            TransactionRecord transaction = new TransactionRecord(fragmentManager);

            // operation 2 replaces the fragment in the container
            transaction.doAddOp(R.id.container, toFragment, null, 2);
            // A transaction that forbids the back stack throws here; the catch below logs it and
            // nothing is committed.
            if (!transaction.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            transaction.backStackName = null;

            // clear the back stack before committing
            FragmentHostManager fragmentManager2 = getCompatFragmentManager();
            // The pop is enqueued before the commit, so it is queued ahead of the new transaction
            // rather than after it.
            PopBackStackOp pop = new PopBackStackOp(fragmentManager2, -1, 0);
            fragmentManager2.enqueueAction(pop, false);

            transaction.commitInternal(false);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    public final void copyDatabaseFromAssets() {
        try {
            String dbPath = getApplicationContext().getFilesDir().getPath() + "/goodnightsms.db";

            // check if database exists
            try {
                File dbFile = new File(dbPath);
                // An existing file is kept as it is, so the asset is copied only on the first run.
                if (dbFile.exists()) return;
            } catch (Exception e) {
                Log.e("MainActivity", "Exception : " + e);
            }

            // The copy goes to a temporary file that is renamed only once complete, so a failed
            // copy never leaves a partial database under the final name.
            try (InputStream dbAssetStream = getApplicationContext().getAssets().open("goodnightsms.db");
                 OutputStream dbFileStream = new FileOutputStream(dbPath + ".tmp")) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream; the loop stops on any non-positive
                // count and writes exactly the bytes read each time.
                while ((length = dbAssetStream.read(buffer)) > 0) {
                    dbFileStream.write(buffer, 0, length);
                }

                dbFileStream.flush();
            }
            new File(dbPath + ".tmp").renameTo(new File(dbPath));
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    /**
     * Uses the same sizing as ImageShareActivity: before layout the container width falls back to
     * the screen width, which is converted to dp (720 px at density 2.0 gives 360 dp). Here any
     * failure is logged instead of propagating.
     */
    public final void loadBannerAd() {
        try {
            BannerBase adView = new AdView(this);
            adView.setAdUnitId(MainActivity.this.getString(R.string.ad_banner_id));

            Display display = MainActivity.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = adContainer.getWidth();

            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);
            BannerSize adSize = BannerSize.anchoredAdaptive(this, adWidth);
            adView.setAdSize(adSize);

            adContainer.removeAllViews();
            adContainer.addView(adView);

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            AdRequestData adRequest = new AdRequestData(adRequestBuilder);
            adView.a(adRequest);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception : " + e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1001) {
            // Only the first result is checked because the request asks for a single permission; a
            // denial, or an empty result from a cancelled request, shows nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, getString(R.string.permission_granted), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
