// Stand-in for the Mobile Ads client log: the same logger as adlog.AdLogger.
package adsutil;

public class AdsLog extends adlog.AdLogger {
}
