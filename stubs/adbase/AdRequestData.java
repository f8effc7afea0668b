// Stand-in for the Mobile Ads AdRequest: the same request as ads.AdRequestHolder.
package adbase;

import adrequest.AdRequestBuilder;

public class AdRequestData extends ads.AdRequestHolder {
    public AdRequestData(AdRequestBuilder builder) {
        super(builder);
    }
}
