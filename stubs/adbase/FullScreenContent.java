// Stand-in for a Mobile Ads full-screen ad: showing reports shown and dismissed to its listener.
package adbase;

import android.app.Activity;

public class FullScreenContent {
    public final String adUnitId;
    public AdListener listener;
    public int shown;

    public FullScreenContent(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Opened and closed are both reported at once here. A real full-screen ad closes only when it
     * is dismissed.
     */
    public void show(Activity activity) {
        shown++;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
