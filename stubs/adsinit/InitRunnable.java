// Stand-in for the Mobile Ads background-init runnable.
package adsinit;

import android.content.Context;

public class InitRunnable implements Runnable {
    final AdsInitManager manager;
    final Context context;

    public InitRunnable(AdsInitManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnThread(context);
    }
}
