// Stand-in for the measurement app identity: package name, then the GMP and AdMob app ids from meta-data.
package measurement;

import android.os.Bundle;

public class AppIdentity extends Component {
    public final long version;
    public String admobAppId;
    private String packageName;
    private String gmpAppId;

    public AppIdentity(MeasurementService service, long version) {
        super(service);
        this.version = version;
    }

    /** Only reads the package name: the start-up finishes this component itself. */
    @Override
    public void initialize() {
        packageName = service.context.getPackageName();
    }

    @Override
    public void finishInitialization() {
        Bundle b = service.config.metaData();
        gmpAppId = b.getString("google_app_id");
        admobAppId = b.getString("com.google.android.gms.ads.APPLICATION_ID");
    }

    public String packageName() {
        return packageName;
    }

    public String gmpAppId() {
        checkInitialized();
        return gmpAppId;
    }
}
