// Stand-in for AndroidX's font request callback holder: hands a retrieved typeface to its callback on a handler.
package fontrequest;

import android.graphics.Typeface;
import android.os.Handler;
import app.dispatch.TaskRunnable;
import compat.FontCallback;

public final class CallbackHolder {
    public FontCallback callback;

    public CallbackHolder(FontCallback callback) { this.callback = callback; }

    public void onRetrieved(Typeface typeface, Handler handler) {
        handler.post(new TaskRunnable(this, typeface, 11));
    }
}
