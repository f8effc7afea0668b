// Stand-in for Play services' SafeParcelWriter: numbered fields, each an (id, size) header then its value.
package parcelio;

import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(int id, Parcel p) {
        // Bare id here; SafeParcelWriter writes id | 0xFFFF0000.
        p.writeInt(id);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishHeader(int start, Parcel p) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeString(Parcel p, int field, String value, boolean writeNull) {
        if (value == null && !writeNull) return;
        int start = beginHeader(field, p);
        p.writeString(value);
        finishHeader(start, p);
    }
}
