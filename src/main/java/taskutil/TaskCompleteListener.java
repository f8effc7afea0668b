/*
 * Handles the anonymous sign-in task. On success the sync continues through syncWithAuth, passing
 * auth.f. On failure the task's exception is logged and nothing is synced.
 */
package taskutil;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.cydania.goodnightsms.activity.MainActivity;

/**
 * Anonymous sign-in finished: on success the daily sync goes on with the signed-in user.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final MainActivity activity;

    public TaskCompleteListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.syncWithAuth(activity.auth.f);
        } else {
            Log.w("MainActivity", "signInAnonymously:failure", task.getException());
        }
    }
}
