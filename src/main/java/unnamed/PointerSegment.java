/*
 * Linked-list segment that keeps two counts in one atomic int: how many pointers reference it and
 * how many of its slots are cleaned. It unlinks itself once every slot is cleaned and no pointers
 * remain, but only if it is not the last node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class PointerSegment extends LinkedNode implements Cleanable {
    // Upper 16 bits count pointers, lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;
    public final long index;

    static {
        // There are two ways to reach the same packed field: the field updater for increments and
        // adds, and a raw Unsafe offset for volatile reads and compare-and-swap.
        pointersUpdater = AtomicIntegerFieldUpdater.newUpdater(PointerSegment.class, "cleanedAndPointers$volatile");
        try {
            cleanedAndPointersOffset = UnsafeHolder.unsafe.objectFieldOffset(PointerSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PointerSegment(long index, PointerSegment prev, int pointers) {
        super(prev);
        this.index = index;
        // Starts with the given pointer count and zero cleaned slots.
        cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isCleanedUp() {
        // The packed value equals the segment size only when the pointer count is zero and every
        // slot is cleaned. A segment with no next node never counts as cleaned up.
        return UnsafeHolder.unsafe.getIntVolatile(this, cleanedAndPointersOffset) == getSegmentSize() && getNext() != null;
    }

    public final boolean tryRelease() {
        // Drops one pointer by subtracting 1 << 16. Example: with size 32, one pointer and 32
        // cleaned slots the value is 65568; releasing leaves 32, so this returns true if a next
        // segment exists.
        return pointersUpdater.addAndGet(this, -65536) == getSegmentSize() && getNext() != null;
    }

    public abstract int getSegmentSize();

    public abstract void onSlotCleaned(int slot, CoroutineContextHolder coroutineContextHolder);

    public final void markCleaned() {
        // Adds one to the cleaned count. The segment removes itself when that count reaches the
        // size while no pointers remain.
        if (pointersUpdater.incrementAndGet(this) == getSegmentSize()) {
            remove();
        }
    }

    public final boolean tryAddPointer() {
        Unsafe instance;
        long offset;
        int cleanedAndPointers;
        do {
            instance = UnsafeHolder.unsafe;
            offset = PointerSegment.cleanedAndPointersOffset;
            cleanedAndPointers = instance.getIntVolatile(this, offset);
            // Refuses a new pointer once the segment can be removed. Otherwise it retries the
            // compare-and-swap until one pointer has been added.
            if (cleanedAndPointers == getSegmentSize() && getNext() != null) {
                return false;
            }
        } while (!instance.compareAndSwapInt(this, offset, cleanedAndPointers, cleanedAndPointers + 65536));
        return true;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final AtomicIntegerFieldUpdater pointersUpdater;

    public static final long cleanedAndPointersOffset;
}
