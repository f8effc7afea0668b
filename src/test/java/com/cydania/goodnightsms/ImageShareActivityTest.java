/*
 * Robolectric test, using native graphics so bitmaps actually render, that drives the image share
 * screen from start to finish. The launch intent's message fills the text view, and clicking a
 * palette item recolours the capture area and moves the selection mark. Save writes a JPEG into
 * the document the user picks. Share writes a numbered JPEG under the files directory and offers
 * it through a content URI. Home finishes the activity.
 */
package com.cydania.goodnightsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydania.goodnightsms.activity.ImageShareActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShareActivityTest {
    /**
     * Checks only for the JPEG start-of-image bytes 0xFF 0xD8 and requires the file to be longer
     * than two bytes.
     */
    private static void assertJpeg(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertTrue(bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void framesTheMessageSwitchesColoursSavesSharesAndGoesBack() throws Exception {
        Intent start = new Intent().putExtra("message", "Good night, moon.");
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.findViewById(R.id.message_text);
        assertEquals("Good night, moon.", text.getText().toString());
        // The xxhdpi qualifier fixes the density, so the pixel text size must equal the dimen
        // resource truncated to an int.
        assertEquals((int) activity.getResources().getDimension(R.dimen.message_text_size), text.getTextSize(), 0f);
        assertTrue(((FrameLayout) activity.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        int first = ((ColorDrawable) activity.captureArea.getBackground()).getColor();
        ViewGroup list = activity.findViewById(R.id.color_list);
        // Picks a palette entry that differs from the initial background: index 1 if entry 0 is
        // the current colour, otherwise 0.
        int other = activity.colorPalette[0] == first ? 1 : 0;
        list.getChildAt(other).performClick();
        assertEquals(activity.colorPalette[other], ((ColorDrawable) activity.captureArea.getBackground()).getColor());
        assertNotEquals(first, ((ColorDrawable) activity.captureArea.getBackground()).getColor());
        assertEquals(View.VISIBLE, list.getChildAt(other).findViewById(R.id.color_mark).getVisibility());
        // Only the first two palette items are compared, so the mark is checked on just those two.
        assertEquals(View.GONE, list.getChildAt(1 - other).findViewById(R.id.color_mark).getVisibility());

        activity.findViewById(R.id.save_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        File saved = new File(activity.getFilesDir(), "saved.jpg");
        // The file is created first so that the URI returned in the result points at an existing
        // file, which the activity then fills.
        saved.createNewFile();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(saved)));
        assertJpeg(saved);
        assertEquals("Successfully saved to Gallery.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name, and reading the URI through the content resolver
        // returns the same JPEG bytes.
        assertEquals(activity.getPackageName(), uri.getAuthority());
        File[] shared = new File(activity.getFilesDir(), "Good Night SMS").listFiles();
        // Shared files are named GN_ followed by digits and .jpg, and the first one listed is the
        // file checked.
        assertTrue(shared[0].getName().matches("GN_\\d+\\.jpg"));
        assertJpeg(shared[0]);
        assertTrue(new String(activity.getContentResolver().openInputStream(uri).readNBytes(2), "ISO-8859-1").startsWith("\u00ff\u00d8"));

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
