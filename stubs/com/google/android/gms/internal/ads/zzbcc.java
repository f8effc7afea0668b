// Stand-in for a Mobile Ads flag: a settable value.
package com.google.android.gms.internal.ads;

public class zzbcc {
    public Object v;

    public zzbcc(Object v) {
        this.v = v;
    }

    public Object zze() {
        return v;
    }
}
