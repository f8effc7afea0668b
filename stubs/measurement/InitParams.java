// Stand-in for the measurement start-up parameters: library version and the init parcel.
package measurement;

import com.google.android.gms.internal.measurement.zzcl;

public class InitParams {
    public final long version;
    public final zzcl parcel;

    public InitParams(long version, zzcl parcel) {
        this.version = version;
        this.parcel = parcel;
    }
}
