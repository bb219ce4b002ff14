package unnamed;

import java.lang.ref.SoftReference;

/**
 * The per-class entry that ThreadSoftCache hands out: a soft reference to the cached value, which
 * the collector may clear when memory runs low.
 */
public final class SoftCacheEntry {
    public SoftReference reference;
}
