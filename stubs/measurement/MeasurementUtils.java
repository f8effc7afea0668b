// Stand-in for the measurement utilities: permission, manifest component and app id checks.
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class MeasurementUtils extends Component {
    public MeasurementUtils(MeasurementService service) {
        super(service);
    }

    public boolean hasPermission(String permission) {
        return service.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isReceiverEnabled(Context c) {
        return isEnabled(c, "AppMeasurementReceiver", true);
    }

    public static boolean isServiceEnabled(Context c) {
        return isEnabled(c, "AppMeasurementService", false);
    }

    private static boolean isEnabled(Context c, String name, boolean receiver) {
        ComponentName cn = new ComponentName(c, "com.google.android.gms.measurement." + name);
        try {
            PackageManager pm = c.getPackageManager();
            return (receiver ? pm.getReceiverInfo(cn, 0) : pm.getServiceInfo(cn, 0)).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The GMP ids decide when both are known; else the AdMob ids, when both are known. */
    public static boolean appIdsChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (TextUtils.isEmpty(gmpAppId) || TextUtils.isEmpty(storedGmpAppId)) {
            return !TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(storedAdmobAppId) && !admobAppId.equals(storedAdmobAppId);
        }
        return !gmpAppId.equals(storedGmpAppId);
    }
}
