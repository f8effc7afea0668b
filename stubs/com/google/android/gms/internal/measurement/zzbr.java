// Stand-in for the install referrer service proxy: zzd sends a Bundle through the binder, null if unhandled.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zzbr {
    private final IBinder remote;

    public zzbr(IBinder remote) {
        this.remote = remote;
    }

    public Bundle zzd(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeBundle(request);
            return remote.transact(1, data, reply, 0) ? reply.readBundle() : null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
