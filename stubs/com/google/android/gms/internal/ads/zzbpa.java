// Stand-in for the Mobile Ads mediation adapter creator (no adapters here).
package com.google.android.gms.internal.ads;

public class zzbpa {
}
