// Stand-in for AndroidX ActivityCompat.requestPermissions.
package permission;

import android.app.Activity;

public class PermissionRequests {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Calls the framework method directly, unlike ActivityCompat, which also handles devices
        // below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
