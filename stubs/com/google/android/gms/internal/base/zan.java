// Stand-in for Play services' platform version check: true from Android 13 (receivers need an exported flag).
package com.google.android.gms.internal.base;

import android.os.Build;

public final class zan {
    public static boolean zaa() { return Build.VERSION.SDK_INT >= 33; }
}
