// Stand-in for a measurement delayed task: posted on the main looper, run once on the host's worker.
package measurement;

import android.os.Handler;
import android.os.Looper;
import app.dispatch.TaskRunnable;

public class ScheduledTask {
    private final ServiceHost host;
    private final Runnable action;
    public long scheduledTime;

    public ScheduledTask(ServiceHost host, Runnable action) {
        this.host = host;
        this.action = action;
    }

    public void schedule(long delayMs) {
        scheduledTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(host, this, 27), delayMs);
    }

    public void execute() {
        action.run();
    }

    public void checkOnWorkerThread() {
        host.zzaz().checkOnWorkerThread();
    }
}
