// Stand-in for the Mobile Ads AdSize: width and height in dp.
package adbase;

import android.content.Context;

public class BannerSize {
    public final int width, height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerSize anchoredAdaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
