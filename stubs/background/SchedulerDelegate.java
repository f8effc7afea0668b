// Stand-in for WorkManager's DelayedWorkTracker: hands work to its scheduler after a delay.
package background;

import android.os.Handler;
import app.dispatch.TaskRunnable;
import model.ScheduledWork;

public final class SchedulerDelegate {
    public static final String TAG = "DelayedWorkTracker";
    public final Scheduler scheduler;
    final Handler handler;

    public SchedulerDelegate(Scheduler scheduler, Handler handler) {
        this.scheduler = scheduler;
        this.handler = handler;
    }

    public void schedule(ScheduledWork work, long delayMs) {
        handler.postDelayed(new TaskRunnable(work, this, 13), delayMs);
    }
}
