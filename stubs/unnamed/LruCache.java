// Stands in for android.util.LruCache under a made-up name: a map that drops its least recently
// used entries beyond maxSize.
package unnamed;

/** A bounded cache. */
public final class LruCache extends android.util.LruCache<Object, Object> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
