// Stand-in for a Mobile Ads native ad.
package com.google.android.gms.internal.ads;

public class zzdnl {
}
