// Stand-in for FirebaseAuth: anonymous sign-in to a local user, its ID token, listeners.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dispatch.TaskRunnable;
import appcore.AppHandle;
import authapi.AnonymousSignInCallback;
import authapi.AuthUser;
import authimpl.AuthResultData;
import authimpl.AuthUserImpl;
import authstate.TokenState;
import listeners.ListenerEntry;

public class FirebaseAuth {
    public final AppHandle a;
    /** ID-token listeners: the app adds none. */
    public final List<Object> b = new ArrayList<>();
    public final CopyOnWriteArrayList<ListenerEntry> c = new CopyOnWriteArrayList<>();
    public final Backend e_3 = new Backend();
    public AuthUser f;
    public String i;

    FirebaseAuth(AppHandle app) {
        a = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(AppHandle.forName("[DEFAULT]"));
    }

    public static synchronized FirebaseAuth getInstance(AppHandle app) {
        if (app.auth == null) app.auth = new FirebaseAuth(app);
        return app.auth;
    }

    /** The current user's ID token; a new one (listeners told) when forced. */
    public Task<TokenState> a(boolean forceRefresh) {
        AuthUserImpl user = (AuthUserImpl) f;
        if (user == null) return Tasks.forException(new IllegalStateException("No current user"));
        if (forceRefresh) {
            // A forced refresh makes a random UUID token locally, where Firebase asks its server
            // for a new ID token.
            user.token = new TokenState(UUID.randomUUID().toString());
            new TaskRunnable(this, user.token, 19).run();
        }
        return Tasks.forResult(user.token);
    }

    public static class Backend {
        public Task<AuthResultData> zza(AppHandle app, AnonymousSignInCallback callback, String tenantId) {
            AuthUserImpl user = new AuthUserImpl();
            // Anonymous sign-in succeeds at once with a new local user and random token and makes
            // no network call, unlike Firebase.
            user.token = new TokenState(UUID.randomUUID().toString());
            callback.zza(user);
            return Tasks.forResult(new AuthResultData(user));
        }
    }
}
