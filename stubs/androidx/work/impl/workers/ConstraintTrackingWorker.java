// Stand-in for WorkManager's ConstraintTrackingWorker: passes on its delegate's result unless constraints went unmet (then retry).
package androidx.work.impl.workers;

import app.dispatch.TaskRunnable;
import futures.ResultFuture;

public class ConstraintTrackingWorker {
    public final Object v = new Object();
    // constraints became unmet while the delegate ran
    public boolean w;
    public final ResultFuture x = new ResultFuture();

    public ResultFuture startWork(ResultFuture delegateWork) {
        delegateWork.addListener(new TaskRunnable(delegateWork, this, 18));
        return x;
    }
}
