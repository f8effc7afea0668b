// Stand-in for the Mobile Ads click-signal failure.
package com.google.android.gms.internal.ads;

public class zzavb extends Exception {
    public zzavb(String message) {
        super(message);
    }
}
