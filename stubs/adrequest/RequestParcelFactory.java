// Stand-in for the Mobile Ads request parcel factory: the request as a Bundle.
package adrequest;

import android.content.Context;
import android.os.Bundle;

public class RequestParcelFactory {
    public static Bundle create(Context context, AdRequestSpec request) {
        Bundle b = new Bundle();
        b.putString("app", context.getPackageName());
        b.putLong("created_ms", request.createdMs);
        return b;
    }
}
