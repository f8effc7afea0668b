// Stand-in for AndroidX ActivityRecreator: recreates an activity, stopping it through ActivityThread.
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import app.dispatch.TaskRunnable;
import java.lang.reflect.Field;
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

    static Object field(Activity a, String name) throws ReflectiveOperationException {
        Field f = Activity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(a);
    }

    public static void recreate(Activity a) {
        RecreationCallbacks callbacks;
        Object token;
        try {
            callbacks = new RecreationCallbacks(a, field(a, "mMainThread"));
            token = field(a, "mToken");
        } catch (ReflectiveOperationException e) {
            a.recreate();
            return;
        }
        Application app = a.getApplication();
        app.registerActivityLifecycleCallbacks(callbacks);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new TaskRunnable(callbacks, token, 4));
        a.recreate();
        main.post(new TaskRunnable(app, callbacks, 5));
    }
}
