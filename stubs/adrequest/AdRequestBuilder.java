// Stand-in for the Mobile Ads AdRequest.Builder (the app sets nothing on it).
package adrequest;

public class AdRequestBuilder {
}
