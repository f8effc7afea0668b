// Stand-in for Play services' SafeParcelReader: reads back an object ParcelWriter wrote.
package parcelio;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelReader {
    /** Reads an object whose fields are strings; returns them by field number, skipping higher numbers. */
    public static String[] readStrings(Parcel p, int maxField) {
        if (p.readInt() != 20293) throw new BadParcelableException("Expected object header");
        String[] fields = new String[maxField + 1];
        // End goes unchecked; SafeParcelReader rejects out-of-range sizes.
        int end = p.readInt() + p.dataPosition();
        while (p.dataPosition() < end) {
            int field = p.readInt();
            int next = p.readInt() + p.dataPosition();
            if (field <= maxField) fields[field] = p.readString();
            p.setDataPosition(next);
        }
        return fields;
    }
}
