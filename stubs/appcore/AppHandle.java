// Stand-in for FirebaseApp: named apps over an application context.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AppHandle {
    static final Map<String, AppHandle> APPS = new HashMap<>();
    public final String name;
    public final Context context;
    public com.google.firebase.auth.FirebaseAuth auth;

    AppHandle(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    /**
     * Reusing a name never throws here; FirebaseApp.initializeApp throws when that name already
     * exists.
     */
    public static synchronized AppHandle initialize(String name, Context context) {
        AppHandle app = APPS.get(name);
        // a new application context (a new run) gets a fresh app
        if (app == null || app.context != context) APPS.put(name, app = new AppHandle(name, context));
        return app;
    }

    public static synchronized AppHandle forName(String name) {
        AppHandle app = APPS.get(name);
        if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        return app;
    }
}
