package app.dispatch;

import android.app.Activity;

/** The activity whose window a dialog controller paints. */
public final class WindowHost {
    /**
     * The activity whose UI thread runs the controller's window changes.
     */
    public final Activity activity;

    public WindowHost(Activity activity) { this.activity = activity; }
}
