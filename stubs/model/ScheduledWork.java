// Stand-in for WorkManager's WorkSpec: a unit of work known by its id.
package model;

public final class ScheduledWork {
    public final String id;

    public ScheduledWork(String id) { this.id = id; }
}
