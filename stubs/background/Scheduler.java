// Stand-in for WorkManager's Scheduler: takes work to run.
package background;

import model.ScheduledWork;

public interface Scheduler {
    void schedule(ScheduledWork... works);
}
