/*
 * Shows a message passed in the launching intent over a coloured background and lets the user pick
 * that background from a horizontal palette. It then turns the area into a JPEG that is either
 * saved to a user-chosen document or shared. Button clicks set the action field and call
 * performAction. For a save, performAction opens the system document picker and onActivityResult
 * does the write later; for a share, it writes a file in app storage and hands a content Uri to a
 * chooser. Both paths capture captureArea through its drawing cache and destroy that cache
 * afterwards, and onCreate also sizes and loads a banner ad into its own container.
 */
package com.cydania.goodnightsms.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.cydania.goodnightsms.R;

import palette.ColorAdapter;
import palette.ColorSelectListener;

import compatapp.CompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import actionbar.CompatActionBar;

import adrequest.AdRequestBuilder;

import adbase.AdRequestData;
import adbase.BannerBase;
import adbase.BannerSize;

public class ImageShareActivity extends CompatActivity implements View.OnClickListener, ColorSelectListener {
    /**
     * Request code that makes onActivityResult re-run performAction with whatever action was last
     * chosen.
     */
    public final int PERMISSION_REQUEST_CODE = 1001;

    public RecyclerView colorList;
    public int[] colorPalette;
    public FrameLayout captureArea;
    /**
     * Read by performAction: 0 opens the save picker, 1 shares, and any other value makes
     * performAction do nothing.
     */
    public int action = 0; // save=0, share=1
    public FrameLayout adContainer;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            performAction();
        }

        // 40 is the request code performAction passes with the create-document intent, so this
        // branch handles the file the user just named.
        if (requestCode == 40) {
            // Only a returned intent carries the target Uri; with no intent nothing is captured or
            // written.
            if (data != null) {
                Uri uri = data.getData(); // The uri with the location of the file
                View rootView = captureArea;
                // Enabling and building the cache renders the view's current content, including
                // the selected background colour, into the bitmap that getDrawingCache returns.
                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                Bitmap bitmap = rootView.getDrawingCache();

                // Mode "w" opens the picked document for writing; try-with-resources closes the
                // stream and then the descriptor even when compress throws.
                try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "w");
                     FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor())) {
                    // Quality 100 is the highest JPEG setting; the boolean from compress is not
                    // checked, so only an exception leads to the failure toast.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();

                    Toast.makeText(this, "Successfully saved to Gallery.", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not save the image.", Toast.LENGTH_LONG).show();
                } finally {
                    // Dropping the cache here means the next capture is rendered afresh and picks
                    // up a colour chosen since this one.
                    rootView.destroyDrawingCache();
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // save_btn and share_btn get this listener in onCreate; the action is stored first because
        // performAction reads the field rather than taking a parameter.
        switch (v.getId()) {
            case R.id.save_btn:
                action = 0;
                performAction();
                break;

            case R.id.share_btn:
                action = 1;
                performAction();
                break;

            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_share);

        try {
            CompatActionBar actionBar = getCompatActionBar();
            if (actionBar != null) {
                actionBar.showHome();
                actionBar.setHomeAsUpEnabled(true);
            }

            // Starts as an empty string; getStringExtra itself returns null when the extra is
            // absent.
            String message = "";
            if (getIntent() != null) {
                message = getIntent().getStringExtra("message");
            }

            captureArea = findViewById(R.id.capture_area);
            colorList = findViewById(R.id.color_list);
            findViewById(R.id.save_btn).setOnClickListener(this);
            findViewById(R.id.share_btn).setOnClickListener(this);

            AppCompatTextView msgTextView = findViewById(R.id.message_text);

            // getDimension returns pixels for the current density, and the int cast drops any
            // fraction.
            int minHeight = (int) getResources().getDimension(R.dimen.message_min_height);
            msgTextView.setMinHeight(minHeight);

            int textSize = (int) getResources().getDimension(R.dimen.message_text_size);
            // The dimension is already in pixels, so it is applied as pixels and not scaled again.
            msgTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            int maxHeight = (int) getResources().getDimension(R.dimen.message_max_height);
            msgTextView.setMaxHeight(maxHeight);

            msgTextView.setText(message);

            colorPalette = getResources().getIntArray(R.array.color_palette);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            colorList.setLayoutManager(layoutManager);

            // nextInt(n) returns 0 to n - 1, so every result is a valid index; an empty palette
            // makes nextInt throw, which the catch below prints, leaving the adapter and the
            // banner unset.
            int defaultColorIndex = new Random().nextInt(colorPalette.length);
            if (defaultColorIndex > colorPalette.length) defaultColorIndex = 0;
            // The background and the adapter's selectedIndex get the same index so the highlighted
            // swatch matches the colour shown.
            captureArea.setBackgroundColor(colorPalette[defaultColorIndex]);
            ColorAdapter colorAdapter = new ColorAdapter();
            // Colour picks in the list are reported back to this activity through
            // ColorSelectListener.
            colorAdapter.listener = this;
            colorAdapter.colors = colorPalette;
            colorAdapter.selectedIndex = defaultColorIndex;
            colorAdapter.inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            colorList.setAdapter(colorAdapter);

            // Looked up before loadBannerAd because that method reads this container's width and
            // adds the banner to it.
            adContainer = findViewById(R.id.ad_container);
            loadBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // handle arrow click here
        if (id == android.R.id.home) {
            // The home arrow behaves like the system back key; every item returns true whether or
            // not it is home.
            onBackPressed(); // close this activity and return to preview activity (if there is any)
        }

        return true;
    }

    /**
     * Builds a fresh AdView, sizes it as an anchored adaptive banner for the available width, puts
     * it into adContainer and requests an ad.
     */
    public final void loadBannerAd() {
        BannerBase adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner_id));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // During onCreate the container has not been laid out yet, so getWidth usually gives 0 and
        // the screen width is used; for example 1080 px at density 2.625 gives 1080 / 2.625 =
        // 411.4, truncated to 411 dp.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        BannerSize adSize = BannerSize.anchoredAdaptive(this, adWidth);
        adView.setAdSize(adSize);

        // Clearing first keeps a single banner in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        AdRequestData adRequest = new AdRequestData(adRequestBuilder);
        adView.a(adRequest);
    }

    public final void performAction() {
        if (action == 0) {
            // ACTION_CREATE_DOCUMENT lets the user choose where the file goes; the title is only a
            // suggested name built from the current time in milliseconds, and the write happens in
            // onActivityResult under request code 40.
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TITLE, "GN_" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(intent, 40);
        } else if (action == 1) {
            View rootView = captureArea;

            try {
                String filename = "GN_" + System.currentTimeMillis() + ".jpg";

                // The share file goes into a "Good Night SMS" subfolder of internal storage; mkdir
                // creates just that one level under the files directory.
                File dataPath = getApplicationContext().getFilesDir();
                String fullPath = dataPath.getPath();
                File rootDir = new File(fullPath, "Good Night SMS");
                if (!rootDir.exists()) {
                    rootDir.mkdir();
                }

                // The millisecond timestamp keeps repeated shares from overwriting each other
                // unless two land in the same millisecond.
                File imageFile = new File(rootDir, filename);

                rootView.setDrawingCacheEnabled(true);
                rootView.buildDrawingCache();
                Bitmap bitmap = rootView.getDrawingCache();
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }

                // The share text is the shared_message string with the package name appended
                // directly, with no separator added here.
                String shareMessage = getString(R.string.shared_message) + getPackageName();
                // The authority is the package name, so a FileProvider with that authority must
                // cover this folder; otherwise getUriForFile throws IllegalArgumentException and
                // the catch below only prints it.
                Uri imageUri = FileProvider.getUriForFile(ImageShareActivity.this, getPackageName(), imageFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the content Uri, which points into this app's
                // private storage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                intent.setType("image/jpeg");
                startActivity(Intent.createChooser(intent, "Share via..."));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after the share or after any failure, so the cache never keeps a stale
                // capture.
                rootView.destroyDrawingCache();
            }
        }
    }
}
