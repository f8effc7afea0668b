package appopen;

import appopenad.OpenAd;

/**
 * Holds the app-open ad between loads; SplashActivity reads these fields to decide whether to load.
 */
public final class AppOpenAdManager {
    public boolean isLoadingAd = false;
    public OpenAd appOpenAd;
    /**
     * Epoch milliseconds of the last successful load; 0 before any load.
     */
    public long loadTime = 0;
}
