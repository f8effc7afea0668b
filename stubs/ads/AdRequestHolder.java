// Stand-in for the Mobile Ads AdRequest (adbase.AdRequestData extends it): holds the built request.
package ads;

import adrequest.AdRequestBuilder;
import adrequest.AdRequestSpec;

public class AdRequestHolder {
    public final AdRequestSpec request = new AdRequestSpec();

    public AdRequestHolder(AdRequestBuilder builder) {
    }
}
