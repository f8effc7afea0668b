// Stand-in for WorkManager's ConstraintTracker: holds a state and pushes changes to its controllers.
package trackers;

import app.dispatch.TaskRunnable;
import constraints.ConstraintController;
import java.util.ArrayList;
import java.util.List;

public final class StateTracker {
    public final List<ConstraintController> controllers = new ArrayList<>();
    public Object currentState;

    public void setState(Object state) {
        if (state == null ? currentState == null : state.equals(currentState)) return;
        currentState = state;
        // Notifies on the calling thread, unlike WorkManager, which posts to its main-thread
        // executor.
        new TaskRunnable(new ArrayList<>(controllers), this, 14).run();
    }
}
