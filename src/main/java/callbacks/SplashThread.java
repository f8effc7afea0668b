package callbacks;

import com.cydania.goodnightsms.activity.SplashActivity;

/**
 * Fallback: opens the main screen after a short wait when consent and ads have not done it yet.
 */
public final class SplashThread extends Thread {
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            // An interrupt during the wait cancels the fallback entirely.
            return;
        }
        // The screen change is posted to the UI thread.
        activity.runOnUiThread(activity::openMainActivity);
    }
}
