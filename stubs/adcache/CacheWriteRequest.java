// Stand-in for a Mobile Ads disk-cache write: which manager, which key.
package adcache;

public class CacheWriteRequest {
    public final DiskCacheManager cacheManager;
    public final String cacheKey;

    public CacheWriteRequest(DiskCacheManager cacheManager, String cacheKey) {
        this.cacheManager = cacheManager;
        this.cacheKey = cacheKey;
    }
}
