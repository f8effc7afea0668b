// Stand-in for Firebase's sign-in completion: makes the user current, tells listeners (TaskRunnable kind 19), schedules token refresh.
package authapi;

import com.google.firebase.auth.FirebaseAuth;

import app.dispatch.TaskRunnable;
import authimpl.AuthUserImpl;

public class AnonymousSignInCallback {
    final FirebaseAuth auth;

    public AnonymousSignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void zza(AuthUserImpl user) {
        auth.f = user;
        new TaskRunnable(auth, user.token, 19).run();
        new authtoken.TokenRefresher(auth.a).schedule();
    }
}
