package unnamed;

public abstract class SharedCacheHolder {

    public static final SharedValue CACHE;

    static {
        ValueFactory factory = new ValueFactory(16);
        CACHE = new SharedValue(0, factory);
    }
}
