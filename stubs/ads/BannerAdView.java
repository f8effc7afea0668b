// Stand-in for the Mobile Ads BaseAdView (adbase.BannerBase extends it): a FrameLayout showing a stand-in banner.
package ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import adbase.AdListener;
import adbase.AdLoadCallback;
import adbase.BannerSize;
import adrequest.AdRequestSpec;
import app.dispatch.TaskRunnable;

public class BannerAdView extends FrameLayout {
    public final Delegate delegate = new Delegate();
    String adUnitId;
    BannerSize adSize;
    AdListener listener;

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // optional layout attribute app:adUnitId, read when the app declares it
        int id = context.getResources().getIdentifier("adUnitId", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            adUnitId = a.getString(0);
            a.recycle();
        }
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequestHolder request) {
        new TaskRunnable(this, request, 23).run();
    }

    public class Delegate {
        public void loadAd(AdRequestSpec request) {
            // Only the ad unit ID is checked; the Mobile Ads SDK also throws when the ad size is
            // unset, while this stub then fills the parent's width.
            if (adUnitId == null) throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
            new AdLoadController(getContext(), adUnitId, new AdLoadCallback<Object>() {
                @Override
                public void onAdLoaded(Object ad) {
                    TextView v = new TextView(getContext());
                    v.setText("Ad " + adUnitId);
                    float d = getResources().getDisplayMetrics().density;
                    removeAllViews();
                    addView(v, adSize == null ? new LayoutParams(-1, -2) : new LayoutParams((int) (adSize.width * d), (int) (adSize.height * d)));
                    if (listener != null) listener.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(String message) {
                    if (listener != null) listener.onAdFailedToLoad(message);
                }
            }, Object::new).load(request);
        }
    }
}
