// Stands in for kotlin.SynchronizedLazyImpl under its minified name: a lazy value computed once,
// under a lock, by the initializer it is built with. It is a real kotlin.Lazy.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** A value worked out by its initializer on the first getValue() and kept. */
public final class hk6 implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public hk6(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(() -> initializer.invoke());
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
