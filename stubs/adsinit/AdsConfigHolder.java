// Stand-in for the Mobile Ads config holder: points at adrequest.AdConfig's flags.
package adsinit;

import adrequest.AdConfig;

public class AdsConfigHolder {
    public static final AdsConfigHolder instance = new AdsConfigHolder();
    public final AdConfig.Flags flagReader = AdConfig.INSTANCE.flags;
}
