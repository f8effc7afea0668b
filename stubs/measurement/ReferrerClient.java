// Stand-in for the install referrer client: the store app's referrer service, looked up on the device.
package measurement;

import android.content.Intent;

public class ReferrerClient {
    static final String STORE = "com.android.vending";
    public final MeasurementService service;

    public ReferrerClient(MeasurementService service) {
        this.service = service;
    }

    public boolean isSupported() {
        return service.context.getPackageManager().getLaunchIntentForPackage(STORE) != null;
    }

    public boolean isAvailable() {
        // Play's real action is com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE.
        Intent i = new Intent("install_referrer.BIND").setPackage(STORE);
        return service.context.getPackageManager().resolveService(i, 0) != null;
    }
}
