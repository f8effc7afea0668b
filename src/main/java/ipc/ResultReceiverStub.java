/*
 * Binder endpoint that unpacks a result code and an optional bundle from transaction code 1 and
 * hands them to the wrapped ParcelableResultReceiver. The descriptor query is answered directly,
 * and other codes fall through to Binder's own handling.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverStub extends Binder implements IResultReceiver
{
    public final ParcelableResultReceiver callback;
    public static final int FIRST_TRANSACTION = 0;

    public ResultReceiverStub(ParcelableResultReceiver callback)
    {
        this.callback = callback;
        // Registers this object as the local implementation for the descriptor, so a same-process
        // queryLocalInterface returns it directly.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Call-range codes must start with the matching interface token; enforceInterface rejects
        // a mismatched one with an exception.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        // interface transaction: answer with the descriptor
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        int resultCode = data.readInt();
        // An int flag precedes the bundle and a nonzero value means a bundle follows; for example,
        // data holding token, 5, 0 gives onResult(5, null).
        Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        callback.onResult(resultCode, resultData);
        return true;
    }
}
