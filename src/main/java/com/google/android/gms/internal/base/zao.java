/*
 * Registers a broadcast receiver with flag 2 when zan.zaa() is true and with the plain overload
 * otherwise.
 */
package com.google.android.gms.internal.base;

import compat.ContextUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class zao extends ContextUtil {
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Inside this branch the flag expression yields 2 as long as zan.zaa() returns true again.
        if (zan.zaa()) {
            // flag 2 registers the receiver as exported
            return context.registerReceiver(receiver, filter, true != zan.zaa() ? 0 : 2);
        }
        return context.registerReceiver(receiver, filter);
    }
}
