// Stand-in for a measurement log channel of one priority.
package measurement;

import android.util.Log;

public class LogChannel {
    private final MeasurementLog log;
    private final int priority;

    public LogChannel(MeasurementLog log, int priority) {
        this.log = log;
        this.priority = priority;
    }

    public void log(String message) {
        log.lines.add(message);
        Log.println(priority, "FA", message);
    }

    public void logWith(Object value, String message) {
        log(message + ": " + value);
    }

    public void logWithBoth(Object first, String message, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
