// Stand-in for Firebase's token-refresh failure listener: logs and schedules another try.
package authtoken;

import com.google.android.gms.tasks.OnFailureListener;

import app.dispatch.TaskRunnable;

public class RefreshFailureListener implements OnFailureListener {
    final TokenRefresher refresher;

    public RefreshFailureListener(TaskRunnable refresh, int kind) {
        refresher = (TokenRefresher) refresh.argument;
    }

    @Override
    public void onFailure(Exception e) {
        TokenRefresher.LOG.warn("Failed to refresh token; retrying: " + e);
        refresher.schedule();
    }
}
