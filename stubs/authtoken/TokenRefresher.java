// Stand-in for Firebase's token refresher: posts the refresh (TaskRunnable kind 20) before the hour-long token expires.
package authtoken;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunnable;
import app.logging.TaggedLogger;
import appcore.AppHandle;

public class TokenRefresher {
    public static final TaggedLogger LOG = new TaggedLogger("TokenRefresher", "FirebaseAuth:");
    final AppHandle app;

    public TokenRefresher(AppHandle app) {
        this.app = app;
    }

    public void schedule() {
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, app.name), 55 * 60_000L);
    }
}
