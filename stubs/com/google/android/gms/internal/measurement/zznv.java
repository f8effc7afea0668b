// Stand-in for a measurement flag holder: zzc() reads its flag (system property, on by default).
package com.google.android.gms.internal.measurement;

public final class zznv {
    public static boolean zzc() {
        return !"false".equals(System.getProperty("measurement.zznv"));
    }
}
