// Stand-in for AndroidX FileProvider: content://<authority>/files/<path> for files under getFilesDir().
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Path;

public class FileProvider extends ContentProvider {
    /**
     * AndroidX maps files through named roots read from the provider's path meta-data; this stub
     * ignores that, accepts only files under getFilesDir(), and always uses a files path segment.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Path root = context.getFilesDir().toPath().toAbsolutePath().normalize();
        Path path = file.toPath().toAbsolutePath().normalize();
        if (!path.startsWith(root)) throw new IllegalArgumentException("Not under the files dir: " + file);
        return new Uri.Builder().scheme("content").authority(authority).path("/files/" + root.relativize(path)).build();
    }

    File file(Uri uri) {
        File root = getContext().getFilesDir();
        File f = new File(root, uri.getPath().substring("/files/".length()));
        if (!f.toPath().normalize().startsWith(root.toPath())) throw new SecurityException(uri.toString());
        return f;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The projection is ignored and both columns always come back, unlike AndroidX.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        File f = file(uri);
        cursor.addRow(new Object[]{f.getName(), f.length()});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("No external updates");
    }
}
