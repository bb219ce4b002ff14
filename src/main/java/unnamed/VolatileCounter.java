/*
 * Holds a volatile int updated atomically through COUNT_UPDATER. newUpdater resolves the field
 * named a when the class initialises and fails if that field is missing or not a volatile int.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class VolatileCounter {

    public static final AtomicIntegerFieldUpdater COUNT_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(
                    VolatileCounter.class,
                    "a"
            );

    // Looked up by name through COUNT_UPDATER.
    public volatile int a;
}
