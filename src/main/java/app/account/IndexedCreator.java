/*
 * Rebuilds a parcelled object whose type is fixed by the constructor's kind. Kind 7 reads two
 * string fields into an AccountKey, and every other kind reads a strong binder into a new
 * ParcelableResultReceiver. newArray uses the same split, so one creator instance serves reading
 * and array creation for its type.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;
import ipc.IResultReceiver;
import ipc.ParcelableResultReceiver;
import parcelio.ParcelReader;

/** Parcelable creator chosen by kind: 7 AccountKey, 27 ParcelableResultReceiver. */
public class IndexedCreator implements Parcelable.Creator {
    final int kind;

    public IndexedCreator(int kind) { this.kind = kind; }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 7) {
            String[] fields = ParcelReader.readStrings(in, 2);
            return new AccountKey(fields[1], fields[2]);
        }
        ParcelableResultReceiver receiver = new ParcelableResultReceiver();
        // A null binder leaves the receiver without a stub instead of failing the read.
        android.os.IBinder binder = in.readStrongBinder();
        if (binder != null) {
            // In process the binder is the stub itself; otherwise talk to it through the binder.
            Object local = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
            receiver.stub = local != null ? (IResultReceiver) local : () -> binder;
        }
        return receiver;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 7 ? new AccountKey[size] : new ParcelableResultReceiver[size];
    }
}
