package unnamed;

/** A value shared through a holder, of a kind, made by its factory. */
public final class SharedValue {
    public final int kind;
    public final CacheFactory factory;

    public SharedValue(int kind, CacheFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }
}
