package app.dispatch;

import android.graphics.drawable.Drawable;

/** Controls its host's window; a background change runs on the UI thread (TaskRunnable kind 0). */
public final class DialogController {
    public final WindowHost host;

    public DialogController(WindowHost host) { this.host = host; }

    public void setWindowBackground(Drawable background) {
        // Window changes belong on the UI thread, so the change is posted there rather than
        // applied on the caller's thread.
        host.activity.runOnUiThread(new TaskRunnable(this, background, 0));
    }
}
