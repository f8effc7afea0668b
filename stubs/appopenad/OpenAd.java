// Stand-in for the Mobile Ads AppOpenAd.
package appopenad;

import android.content.Context;

import adbase.AdLoadCallback;
import adbase.AdRequestData;
import adbase.FullScreenContent;

public class OpenAd extends FullScreenContent {
    OpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback<OpenAd> callback) {
        new ads.AdLoadController(context, adUnitId, callback, () -> new OpenAd(adUnitId)).load(request.request);
    }
}
