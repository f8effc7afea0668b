/*
 * Writes itself into a parcel as a binder whose code-1 transactions end in onResult.
 */
package ipc;

import app.account.ReceiverCreator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    public static final Creator<ParcelableResultReceiver> CREATOR =
            new ReceiverCreator(27);
    /**
     * Created lazily under the object's lock, so every parcel written from this object carries the
     * same binder.
     */
    public IResultReceiver stub;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Does nothing by default; ResultReceiverStub calls it for each transaction with code 1.
     */
    public void onResult(int resultCode, Bundle resultData) {
        // subclasses handle the result
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        synchronized (this) {
            if (stub == null) {
                stub = new ResultReceiverStub(this);
            }
            dest.writeStrongBinder(stub.asBinder());
        }
    }
}
