// Stand-in for the Mobile Ads error log: the same logger as adlog.AdLogger.
package support;

public class AdErrorLog extends adlog.AdLogger {
}
