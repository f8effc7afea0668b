// Stand-in for the Mobile Ads futures helper.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzgch {
    public static <T> CompletableFuture<T> zzh(T value) {
        return CompletableFuture.completedFuture(value);
    }
}
