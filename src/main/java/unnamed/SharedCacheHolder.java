package unnamed;

public abstract class SharedCacheHolder {

    public static final SharedValue CACHE;

    static {
        CacheFactory factory = new CacheFactory(16);
        CACHE = new SharedValue(0, factory);
    }
}
