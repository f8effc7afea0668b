// Stand-in for the Mobile Ads click-signal appender: adds the app's signal to a click URL.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class zzfcn {
    final String param;

    public zzfcn(String param) {
        this.param = param;
    }

    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzavb {
        if (uri.isOpaque()) throw new zzavb("Not a hierarchical URL: " + uri);
        return uri.buildUpon().appendQueryParameter(param, context.getPackageName()).build();
    }
}
