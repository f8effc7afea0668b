// Stand-in for FirebaseApp.initializeApp: sets up the default app.
package firebaseinit;

import android.content.Context;

public class AppStarter {
    public static void initialize(Context context) {
        appcore.AppHandle.initialize("[DEFAULT]", context.getApplicationContext());
    }
}
