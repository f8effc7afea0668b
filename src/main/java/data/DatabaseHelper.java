/*
 * Wraps one SQLiteDatabase opened read-write from a file path at construction; callers query it
 * through getDatabase or db.
 */
package data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The message database: the SQLite file copied from the assets.
 */
public class DatabaseHelper {
    public final SQLiteDatabase db;

    public DatabaseHelper(String path, int version) {
        this.db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public final SQLiteDatabase getDatabase() {
        return db;
    }

    public final boolean isFavorite(int id) {
        try (Cursor cursor = db.rawQuery("SELECT is_favorite FROM tbl_status WHERE id = ?", new String[]{String.valueOf(id)})) {
            // True only when a row with that id exists and its is_favorite column is exactly "y";
            // a missing row or any other value gives false.
            return cursor.moveToFirst() && "y".equals(cursor.getString(0));
        }
    }
}
