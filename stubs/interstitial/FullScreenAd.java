// Stand-in for the Mobile Ads InterstitialAd.
package interstitial;

import android.content.Context;

import adbase.AdLoadCallback;
import adbase.AdRequestData;
import adbase.FullScreenContent;

public class FullScreenAd extends FullScreenContent {
    FullScreenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback<FullScreenAd> callback) {
        new ads.AdLoadController(context, adUnitId, callback, () -> new FullScreenAd(adUnitId)).load(request.request);
    }
}
