// Stand-in for WorkManager's Logger: a process-wide logger over android.util.Log.
package workruntime;

import android.util.Log;

public final class WorkLogger {
    static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() { return INSTANCE; }

    public void debug(String tag, String message) { Log.d(tag, message); }
}
