package unnamed;

/**
 * Gets its source's value once and hands the same value to every later caller, from any thread.
 * A null value is kept like any other, so the source is never asked twice.
 */
public final class CachedSupplier implements ValueSupplier {
    private static final Object UNSET = new Object();

    private final ValueSupplier source;
    private volatile Object value = UNSET;

    public CachedSupplier(ValueSupplier source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                // A caller that waited on the lock finds the value the first caller stored.
                if (result == UNSET) {
                    result = this.source.get();
                    this.value = result;
                }
            }
        }
        return result;
    }
}
