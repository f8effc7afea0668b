/*
 * Robolectric tests cover two behaviours of a FirebaseAuth instance. In the first, an anonymous
 * sign-in notifies each registered ListenerEntry through that entry's own executor. In the second,
 * running a TaskRunnable that wraps a TokenRefresher delivers tokens only once a signed-in user
 * exists, and a later refresh yields a new token. Each test gets its instance through auth(),
 * which initializes the app before asking for the default instance.
 */
package app.dispatch;

import static org.junit.Assert.*;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import authapi.AnonymousSignInCallback;
import authimpl.AuthUserImpl;
import authtoken.TokenRefresher;
import firebaseinit.AppStarter;
import listeners.ListenerEntry;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAuthTest {
    /**
     * AppStarter initializes the app first so that getInstance can find a default app to return.
     */
    FirebaseAuth auth() {
        AppStarter.initialize(RuntimeEnvironment.getApplication());
        return FirebaseAuth.getInstance();
    }

    @Test
    public void kind19SignInTellsEachListenerOnItsExecutor() {
        FirebaseAuth auth = auth();
        List<Runnable> queued = new ArrayList<>();
        List<String> heard = new ArrayList<>();
        // This entry's executor only collects the callback into queued, so "a" is not heard until
        // the test runs that list by hand.
        auth.c.add(new ListenerEntry(s -> heard.add("a" + s.token), queued::add));
        auth.c.add(new ListenerEntry(s -> heard.add("b" + s.token), Runnable::run));
        auth.e_3.zza(auth.a, new AnonymousSignInCallback(auth), auth.i);
        String token = ((AuthUserImpl) auth.f).token.token;
        // Only the entry with the inline executor has fired so far, so just "b" plus the token is
        // heard.
        assertEquals(List.of("b" + token), heard);
        queued.forEach(Runnable::run);
        assertEquals(List.of("b" + token, "a" + token), heard);
    }

    @Test
    public void kind20RefreshesTheTokenOnlyWithAUser() {
        FirebaseAuth auth = auth();
        List<String> heard = new ArrayList<>();
        auth.c.add(new ListenerEntry(s -> heard.add(s.token), Runnable::run));
        // No sign-in has happened yet, so running the refresher notifies no listener.
        new TaskRunnable(new TokenRefresher(auth.a), "[DEFAULT]").run();
        assertTrue(heard.isEmpty());
        auth.e_3.zza(auth.a, new AnonymousSignInCallback(auth), auth.i);
        // Advancing the main looper by 55 minutes lets the scheduled refresh run; the listener
        // then holds the sign-in token and a different refreshed one, and the second matches the
        // user's current token.
        ShadowLooper.idleMainLooper(55, TimeUnit.MINUTES);
        assertEquals(2, heard.size());
        assertNotEquals(heard.get(0), heard.get(1));
        assertEquals(heard.get(1), ((AuthUserImpl) auth.f).token.token);
    }
}
