// Stand-in for the Mobile Ads AdListener (banner loads; full-screen shown/dismissed).
package adbase;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(String message) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
