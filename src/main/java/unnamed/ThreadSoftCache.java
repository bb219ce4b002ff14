/*
 * ClassValue that gives each class its own SoftCacheEntry, created holding a soft reference to
 * null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class ThreadSoftCache extends ClassValue {
    @Override // java.lang.ClassValue
    public final Object computeValue(Class type) {
        // Throws NullPointerException for a null class.
        type.getClass();
        SoftCacheEntry entry = new SoftCacheEntry();
        entry.reference = new SoftReference<>(null);
        return entry;
    }
}
