// Stand-in for the Mobile Ads BaseAdView: the same view as ads.BannerAdView.
package adbase;

import android.content.Context;
import android.util.AttributeSet;

public class BannerBase extends ads.BannerAdView {
    public BannerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
