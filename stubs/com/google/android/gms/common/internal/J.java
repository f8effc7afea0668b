// Stand-in for Play services' Preconditions/Objects checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;
import java.util.Objects;

public final class J {
    public static <T> T j(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }

    public static String f(String value, Object message) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }

    public static String e(String value) { return f(value, "Given String is empty or null"); }

    public static boolean m(Object a, Object b) { return Objects.equals(a, b); }
}
