// Stand-in for AndroidX ContextCompat: forwards to the framework Context.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextUtil {
    public static int getColor(Context context, int id) {
        // Calls the framework directly with no older-API fallback, unlike ContextCompat.
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
