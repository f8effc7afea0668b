/*
 * Tests the message sync of MainActivity against JSON read from the file named by the
 * realtime.json system property. Each launch writes the JSON to a temp file, builds the activity
 * and idles the main looper. The test then reads rows 5 and 7 of tbl_status and the lastsync
 * preference.
 */
package com.cydania.goodnightsms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.cydania.goodnightsms.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @After
    public void clear() {
        // Keeps later tests in this JVM from reading this test's file.
        System.clearProperty("realtime.json");
    }

    private static MainActivity launchWith(String json) throws Exception {
        File file = File.createTempFile("realtime", ".json");
        Files.writeString(file.toPath(), json);
        System.setProperty("realtime.json", file.getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each row is id, message, is_favorite and is_active run together, then a semicolon; for
     * example 5, edited, y, d gives 5editedyd;.
     */
    private static String rows(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = activity.database.getDatabase().rawQuery(
                "SELECT id, message, is_favorite, is_active FROM tbl_status WHERE id IN (5, 7) ORDER BY id", null)) {
            while (c.moveToNext()) out.append(c.getInt(0)).append(c.getString(1)).append(c.getString(2)).append(c.getString(3)).append(';');
        }
        return out.toString();
    }

    @Test
    public void signsInThenUpsertsTheRealtimeMessagesOncePerDay() throws Exception {
        MainActivity activity = launchWith("{}");
        activity.setFavorite(5, true);
        // Clearing the preferences drops lastsync, so the next launch syncs.
        activity.getSharedPreferences("goodnightsms", 0).edit().clear().commit();
        activity = launchWith("{\"goodnightsms\": {\"a\": {\"id\": 7, \"message\": \"new\", \"is_active\": \"a\"},"
                + " \"b\": {\"id\": 5, \"message\": \"edited\", \"is_active\": \"d\"}}}");
        // Row 5 keeps the favourite flag y from setFavorite, while its message and is_active take
        // the JSON values; row 7 is inserted with n.
        assertEquals("5editedyd;7newna;", rows(activity));
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        assertEquals(today, activity.getSharedPreferences("goodnightsms", 0).getString("lastsync", null));

        activity = launchWith("{\"goodnightsms\": {\"a\": {\"id\": 7, \"message\": \"again\", \"is_active\": \"a\"}}}");
        // This launch falls on the same day as lastsync, so row 7 keeps "new" instead of "again".
        assertEquals("5editedyd;7newna;", rows(activity));
    }
}
