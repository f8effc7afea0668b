/*
 * Exercises several TaskRunnable kinds and the ad load paths that reach them. Each test builds its
 * inputs directly and checks a visible result: preference fields read under a lock, a future,
 * stored cache entries, reported click URLs, callback order on the main looper, and banner
 * loading.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdnl;
import com.google.android.gms.internal.ads.zzfcn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adbase.AdListener;
import adbase.AdLoadCallback;
import adbase.AdRequestData;
import adcache.*;
import adrequest.AdRequestBuilder;
import adruntime.AdServices;
import interstitial.FullScreenAd;
import support.AdPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAdsTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void kind3LoadsPrefsUnderLockThenTellsListenersKeepsMalformedNativeSettings() {
        // Seeds the prefs with https on, version 7 and native settings that are not valid JSON.
        ctx.getSharedPreferences("admob", 0).edit().putBoolean("use_https", true).putInt("version_code", 7)
                .putString("native_advanced_settings", "{bad").commit();
        AdPrefsManager m = new AdPrefsManager();
        JSONObject before = m.nativeAdvancedSettings;
        List<Boolean> told = new ArrayList<>();
        // The listener records whether it runs while holding m.lock, with the new values already
        // loaded.
        m.listeners.add(() -> told.add(Thread.holdsLock(m.lock) && m.useHttps && m.versionCode == 7));
        new TaskRunnable(m, ctx, 3).run();
        // Exactly one notification is expected, and it saw the lock held with the values in place.
        assertEquals(List.of(true), told);
        // Malformed native settings must leave the previous JSONObject in place as the same
        // instance.
        assertSame(before, m.nativeAdvancedSettings);
    }

    @Test
    public void kind8ResolvesWithTheFirstAd() {
        NativeAdRequest r = new NativeAdRequest();
        // An array whose first ad is null leaves the future unresolved. A non-null first ad
        // completes it with that same object.
        new TaskRunnable(r, new zzdnl[]{null}, 8).run();
        assertFalse(r.resultFuture.isDone());
        zzdnl ad = new zzdnl();
        new TaskRunnable(r, new zzdnl[]{ad}, 8).run();
        assertSame(ad, r.resultFuture.getNow(null));
    }

    @Test
    public void kind9WritesUnlessKeyEmptyOrCacheDisabled() throws Exception {
        DiskCacheManager cm = new DiskCacheManager(new PreferenceStore(ctx));
        Bundle signals = new Bundle();
        signals.putString("s", "1");
        SignalRequest sr = new SignalRequest("p", signals, "resp");
        // Key k is written. An empty key, or a write while the cache is disabled, must store
        // nothing.
        new TaskRunnable(new CacheWriteRequest(cm, "k"), sr, 9).run();
        new TaskRunnable(new CacheWriteRequest(cm, ""), sr, 9).run();
        cm.disabled = true;
        new TaskRunnable(new CacheWriteRequest(cm, "k2"), sr, 9).run();
        Map<String, ?> all = ctx.getSharedPreferences("admob_disk_cache", 0).getAll();
        assertEquals(Set.of("k"), all.keySet());
        // The stored value is JSON: sr holds the signal dictionary and rs holds the response in
        // Base64.
        JSONObject o = new JSONObject((String) all.get("k"));
        assertEquals("1", o.getJSONObject("sr").getJSONObject("signal_dictionary").getString("s"));
        assertEquals("resp", new String(Base64.decode(o.getString("rs"), 10)));
    }

    @Test
    public void kind10AppendsSignalsAndAlwaysReportsTheClick() {
        TaggingJsBridge b = new TaggingJsBridge(ctx, new WebView(ctx), new zzfcn("sig"));
        String pkg = ctx.getPackageName();
        // Makes three clicks, two of them with zzbcl.zzlR.v set differently. The expected list
        // shows the query added in each case and that mailto:x is reported unchanged.
        zzbcl.zzlR.v = true;
        new TaskRunnable(b, "https://ad.test/c", 10).run();
        zzbcl.zzlR.v = false;
        new TaskRunnable(b, "https://ad.test/c", 10).run();
        new TaskRunnable(b, "mailto:x", 10).run();
        assertEquals(List.of("https://ad.test/c?sig=" + pkg, "https://ad.test/c?ms=" + pkg, "mailto:x"), b.clickListener.urls);
    }

    @Test
    public void kind22AnswersLoadsOnTheMainLooper() {
        List<String> got = new ArrayList<>();
        AdLoadCallback<FullScreenAd> cb = new AdLoadCallback<>() {
            @Override
            public void onAdLoaded(FullScreenAd ad) {
                got.add(ad.adUnitId);
            }

            @Override
            public void onAdFailedToLoad(String message) {
                got.add(message);
            }
        };
        // The second load uses an empty ad unit id.
        FullScreenAd.load(ctx, "unit", new AdRequestData(new AdRequestBuilder()), cb);
        FullScreenAd.load(ctx, "", new AdRequestData(new AdRequestBuilder()), cb);
        // Neither load answers synchronously.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper delivers the loaded ad, then the invalid-id error, in call order.
        assertEquals(List.of("unit", "Invalid ad unit ID"), got);
    }

    @Test
    public void kind23LoadsBannerOrReportsMissingAdUnit() {
        AdView v = new AdView(ctx);
        int[] loaded = {0};
        v.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }
        });
        // With no ad unit id set, this call must leave a BaseAdView.loadAd report with the error
        // reporter.
        v.a(new AdRequestData(new AdRequestBuilder()));
        assertTrue(AdServices.INSTANCE.errorReporter.reports.contains("BaseAdView.loadAd"));
        v.setAdUnitId("unit");
        v.a(new AdRequestData(new AdRequestBuilder()));
        shadowOf(Looper.getMainLooper()).idle();
        // With a unit id set and the looper idled, the listener fires once and the AdView holds
        // one child view.
        assertEquals(1, loaded[0]);
        assertEquals(1, v.getChildCount());
    }
}
