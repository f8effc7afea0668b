// Stand-in for the Mobile Ads AdLoadCallback.
package adbase;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(String message) {
    }
}
