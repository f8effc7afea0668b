// Stand-in for the Mobile Ads init-complete listener: marks the manager initialized.
package adsinit;

public class InitListener {
    final AdsInitManager manager;

    public InitListener(AdsInitManager manager) {
        this.manager = manager;
    }

    public void onInitializationComplete() {
        synchronized (manager.lock) {
            manager.initializing = false;
            manager.initialized = true;
        }
    }
}
