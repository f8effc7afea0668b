// Stand-in for the Mobile Ads ad loader: a load (TaskRunnable kind 22) answers on the main Looper with a stand-in ad.
package ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Supplier;

import adbase.AdLoadCallback;
import app.dispatch.TaskRunnable;

public class AdLoadController {
    public final Context context;
    public final Loader loaderService = new Loader();
    final String adUnitId;
    final AdLoadCallback callback;
    final Supplier<Object> maker;

    public AdLoadController(Context context, String adUnitId, AdLoadCallback callback, Supplier<Object> maker) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.maker = maker;
    }

    public void load(adrequest.AdRequestSpec request) {
        new TaskRunnable(this, request, 22).run();
    }

    public class Loader {
        public void zzg(Bundle requestParcel) throws android.os.RemoteException {
            // Answers on the main looper without any network request; the Mobile Ads SDK fetches a
            // real ad from its servers.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (TextUtils.isEmpty(adUnitId)) callback.onAdFailedToLoad("Invalid ad unit ID");
                else callback.onAdLoaded(maker.get());
            });
        }
    }
}
