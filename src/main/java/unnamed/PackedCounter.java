package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A hold count packed with a generation: bits 27..30 carry the generation, the bits below it the
 * count. A release decrements the count only while the generation it was taken in is current.
 */
public final class PackedCounter extends AtomicInteger {
    public PackedCounter(int value) {
        super(value);
    }
}
