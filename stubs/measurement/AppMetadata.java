// Stand-in for the measurement app metadata sent with service calls.
package measurement;

public class AppMetadata {
    public final String appId;
    public final String packageName;
    public final String appInstanceId;

    public AppMetadata(String appId, String packageName, String appInstanceId) {
        this.appId = appId;
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
    }
}
