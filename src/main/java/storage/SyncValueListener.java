/*
 * Applies a remote snapshot to MainActivity's message database and records when this happened.
 * Each child of the snapshot is one message, and its fields are written as text into tbl_status.
 * The date given at construction is saved under the activity's lastSyncKey only after every child
 * is applied.
 */
package storage;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cydania.goodnightsms.activity.MainActivity;

import realtime.DataSnapshot;
import realtime.ValueEventListener;

/**
 * Upserts each remote message into tbl_status, keeping is_favorite, then stores the sync date.
 */
public final class SyncValueListener implements ValueEventListener {
    public final MainActivity activity;
    public final SharedPreferences preferences;
    public final String date;

    public SyncValueListener(MainActivity activity, SharedPreferences preferences, String date, int kind, boolean z) {
        this.activity = activity;
        this.preferences = preferences;
        this.date = date;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        SQLiteDatabase db = activity.database.getDatabase();
        for (DataSnapshot child : snapshot.getChildren()) {
            Object id = child.child("id").getValue();
            ContentValues values = new ContentValues();
            // String.valueOf turns a missing value into the text "null" rather than SQL NULL.
            values.put("message", String.valueOf(child.child("message").getValue()));
            values.put("is_active", String.valueOf(child.child("is_active").getValue()));
            // The id comes from the child's id field, or from the child's key when that field is
            // null. For example, key "12" with no id targets row 12.
            String[] idArg = {String.valueOf(id != null ? id : child.getKey())};
            // An update touching 0 rows means the id is new, so the row is inserted with
            // is_favorite "n". Existing rows keep their favourite flag because the update never
            // sets it.
            if (db.update("tbl_status", values, "id = ?", idArg) == 0) {
                values.put("id", idArg[0]);
                values.put("is_favorite", "n");
                db.insert("tbl_status", null, values);
            }
        }
        preferences.edit().putString(activity.lastSyncKey, date).apply();
    }

    @Override
    public final void onCancelled(String message) {
        // A cancelled read only logs. No rows change and the sync date is not written.
        Log.w("MainActivity", "sync cancelled: " + message);
    }
}
