// Stand-in for the object that Kotlin's lazy(initializer) returns (kotlin.SynchronizedLazyImpl),
// under a made-up name: callers make it with new LazyValue(initializer) and read getValue(). It
// implements kotlin.Lazy and hands on to a real lazy(), so Kotlin code reads it as .value.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built by its initializer on the first getValue and kept from then on. The first build is
 * synchronized, so the initializer runs at most once even when threads race.
 */
public final class LazyValue implements Lazy<Object> {
    private final Lazy<?> lazy;

    public LazyValue(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
