// Stand-in for kotlinx handleCoroutineException: reports an exception no coroutine caught.
package coroutines;

import android.util.Log;

public final class ExceptionHandling {
    public static void handleException(Object context, Throwable t) {
        // Only logs, unlike kotlinx, which first hands it to the context's exception handler.
        Log.e("Coroutines", "Uncaught exception in " + context, t);
    }
}
