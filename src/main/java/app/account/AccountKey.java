/*
 * An immutable parcelable value that identifies an account by an identifier and a type. The
 * constructor trims the identifier before storing it. Equality and hashing both use the two stored
 * fields. Serialization writes the identifier and type as numbered entries inside a header.
 */
package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.J;

import java.util.Arrays;

public final class AccountKey extends parcel.ParcelableBase {
    public static final Parcelable.Creator<AccountKey> CREATOR = new IndexedCreator(7);
    public final String accountId;
    public final String accountType;

    public AccountKey(String identifier, String type) {
        J.j(identifier, "Account identifier cannot be null");
        // Trimming before storing means " abc" and "abc" produce equal keys, because equals
        // compares the stored trimmed values.
        String trim = identifier.trim();
        J.f(trim, "Account identifier cannot be empty");
        this.accountId = trim;
        J.e(type);
        this.accountType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AccountKey)) {
            return false;
        }
        AccountKey accountKey = (AccountKey) obj;
        return J.m(this.accountId, accountKey.accountId) && J.m(this.accountType, accountKey.accountType);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same two fields that equals compares, so equal keys hash alike.
        return Arrays.hashCode(new Object[]{this.accountId, this.accountType});
    }

    // Writes both fields as numbered entries inside an object header.
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = parcelio.ParcelWriter.beginHeader(20293, parcel);
        // Entry numbers 1 and 2 tag each field within the header, and changing them changes the
        // written layout.
        parcelio.ParcelWriter.writeString(parcel, 1, this.accountId, false);
        parcelio.ParcelWriter.writeString(parcel, 2, this.accountType, false);
        // This call takes the value returned by beginHeader, so the two calls must enclose every
        // field write.
        parcelio.ParcelWriter.finishHeader(header, parcel);
    }
}
