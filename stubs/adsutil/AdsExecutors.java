// Stand-in for the Mobile Ads thread pools (daemon threads).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors {
    public static final Executor mainPool = pool(), secondaryPool = pool();

    static Executor pool() {
        return Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ads");
            t.setDaemon(true);
            return t;
        });
    }
}
