// Stand-in for the Mobile Ads app settings: JSON text and its update time.
package com.google.android.gms.internal.ads;

public class zzbzg {
    final String json;
    final long updatedMs;

    public zzbzg(String json, long updatedMs) {
        this.json = json;
        this.updatedMs = updatedMs;
    }

    public String zzc() {
        return json;
    }

    public long zza() {
        return updatedMs;
    }
}
