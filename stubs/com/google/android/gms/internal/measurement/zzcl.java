// Stand-in for the measurement init parcel: zzg is the consent string it carries.
package com.google.android.gms.internal.measurement;

public class zzcl {
    public final String zzg;

    public zzcl(String zzg) {
        this.zzg = zzg;
    }
}
