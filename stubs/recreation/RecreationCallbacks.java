// Stand-in for AndroidX ActivityRecreator's lifecycle callbacks: stops the recreated activity once its state is saved.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import app.dispatch.TaskRunnable;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object token;
    final Activity activity;
    final Object activityThread;

    public RecreationCallbacks(Activity activity, Object activityThread) {
        this.activity = activity;
        this.activityThread = activityThread;
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        if (a == activity && token != null) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new TaskRunnable(activityThread, token, 6));
            token = null;
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivityDestroyed(Activity a) {}
}
