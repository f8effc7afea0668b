// Stand-in for the Mobile Ads request internals: when the request was built.
package adrequest;

public class AdRequestSpec {
    public final long createdMs = System.currentTimeMillis();
}
