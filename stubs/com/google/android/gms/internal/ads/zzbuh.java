// Stand-in for the Mobile Ads error reporter: logs and keeps each report's place.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class zzbuh {
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public static zzbuh zza(Context context) {
        return adruntime.AdServices.INSTANCE.errorReporter;
    }

    public void zzh(Throwable t, String where) {
        reports.add(where);
        adlog.AdLogger.logError(where, t);
    }

    public void zzw(Throwable t, String where) {
        zzh(t, where);
    }
}
