// Stand-in for AndroidX ActivityRecreator: the ActivityThread.performStopActivity methods a recreation stops through.
package recreation;

import android.os.IBinder;
import java.lang.reflect.Method;

public final class ActivityRestarter {
    public static Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static Method performStop = find(IBinder.class, boolean.class);

    static Method find(Class<?>... params) {
        try {
            Method m = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", params);
            m.setAccessible(true);
            return m;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
