// Stand-in for the Mobile Ads flag registry: named flags and flag loading.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbcl {
    public static final zzbcc zzkZ = new zzbcc(false), zzlR = new zzbcc(false);

    public static void zza(Context context) {
        adrequest.AdConfig.INSTANCE.flags.loaded = true;
    }
}
