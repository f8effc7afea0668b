// Stand-in for the Mobile Ads init-thread flags.
package com.google.android.gms.internal.ads;

public class zzbej {
    public static final zzbcc zza = new zzbcc(false), zzb = new zzbcc(false);
}
