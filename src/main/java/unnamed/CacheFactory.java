package unnamed;

/** Makes the values of a SharedValue cache, picked by kind (SharedCacheHolder passes 16). */
public final class CacheFactory {
    public final int kind;

    public CacheFactory(int kind) {
        this.kind = kind;
    }
}
