// Stand-in for a Mobile Ads signal request: parameters, signals and the server response.
package adcache;

import android.os.Bundle;

public class SignalRequest {
    public final String params, response;
    public final Bundle signals;

    public SignalRequest(String params, Bundle signals, String response) {
        this.params = params;
        this.signals = signals;
        this.response = response;
    }
}
