/*
 * Makes the exit screen's banner view visible once an ad loads, and sets it to GONE when loading
 * fails.
 */
package callbacks;

import android.view.View;

import adbase.AdListener;

import com.google.android.gms.ads.AdView;

public final class ExitAdListener extends AdListener {
    public final AdView adView;

    public ExitAdListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(String message) {
        adView.setVisibility(View.GONE);
    }
}
