/*
 * Checks AccountKey's value rules and that AccountKey and ParcelableResultReceiver both survive a
 * parcel round trip through their CREATORs.
 */
package app.account;

import static org.junit.Assert.*;

import android.os.*;
import ipc.IResultReceiver;
import ipc.ParcelableResultReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// With ParcelableResultReceiver: both CREATORs are IndexedCreator
@RunWith(RobolectricTestRunner.class)
public class AccountKeyTest {
    @Test
    public void trimsRejectsAndCompares() {
        // Surrounding spaces are trimmed, so " abc " equals "abc" and hashes the same.
        AccountKey k = new AccountKey(" abc ", "google"), same = new AccountKey("abc", "google");
        assertEquals(same, k);
        assertEquals(same.hashCode(), k.hashCode());
        // The second field also takes part in equality.
        assertNotEquals(new AccountKey("abc", "other"), k);
        // A null name throws NullPointerException. A name that is blank after trimming, or an
        // empty second field, throws IllegalArgumentException.
        assertThrows(NullPointerException.class, () -> new AccountKey(null, "t"));
        assertThrows(IllegalArgumentException.class, () -> new AccountKey("  ", "t"));
        assertThrows(IllegalArgumentException.class, () -> new AccountKey("a", ""));
    }

    @Test
    public void accountKeyParcelRoundTrip() {
        AccountKey k = new AccountKey("abc", "google");
        Parcel p = Parcel.obtain();
        k.writeToParcel(p, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        p.setDataPosition(0);
        assertEquals(k, AccountKey.CREATOR.createFromParcel(p));
    }

    @Test
    public void parceledResultReceiverGetsResultsAndAnswersDescriptor() throws Exception {
        Object[] got = {null, null};
        ParcelableResultReceiver receiver = new ParcelableResultReceiver() {
            @Override public void onResult(int code, Bundle data) { got[0] = code; got[1] = data; }
        };
        Parcel p = Parcel.obtain();
        receiver.writeToParcel(p, 0);
        p.setDataPosition(0);
        IBinder binder = ParcelableResultReceiver.CREATOR.createFromParcel(p).stub.asBinder();
        p = Parcel.obtain();
        // Builds the call by hand: the interface token, result code 5, a 1 marking a non-null
        // Parcelable, then the bundle.
        p.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
        p.writeInt(5);
        p.writeInt(1);
        Bundle.EMPTY.writeToParcel(p, 0);
        // Code 1 is IBinder.FIRST_CALL_TRANSACTION. The subclass's onResult must then see code 5
        // and an empty bundle.
        assertTrue(binder.transact(1, p, null, 0));
        assertEquals(5, got[0]);
        assertTrue(((Bundle) got[1]).isEmpty());
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION asks the binder for its descriptor, which comes back as the
        // reply's first string.
        assertTrue(binder.transact(IBinder.INTERFACE_TRANSACTION, p, reply, 0));
        assertEquals(IResultReceiver.DESCRIPTOR, reply.readString());
    }
}
