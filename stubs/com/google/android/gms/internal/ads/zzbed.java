// Stand-in for the Mobile Ads app-settings flag.
package com.google.android.gms.internal.ads;

public class zzbed {
    public static final zzbcc zzg = new zzbcc(false);
}
