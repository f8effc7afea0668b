// Stand-in for a Mobile Ads native ad request: its result future.
package adcache;

import com.google.android.gms.internal.ads.zzdnl;

import java.util.concurrent.CompletableFuture;

public class NativeAdRequest {
    public final Result resultFuture = new Result();

    public static class Result extends CompletableFuture<zzdnl> {
        public void zzb(CompletableFuture<zzdnl> source) {
            source.thenAccept(this::complete);
        }
    }
}
