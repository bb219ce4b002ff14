/*
 * Implements the StateUpdater operations with reflective field updaters: two plain stores into
 * WaiterNode fields and three compare-and-set operations on FutureBase fields. Each method uses
 * exactly one of the five updaters passed to the constructor: casListeners goes through
 * stateCasUpdater, casValue through resultCasUpdater and casWaiters through nextCasUpdater. Every
 * CAS is routed through CasSupport.compareAndSet. Because the constructor takes all five updaters
 * of the same raw type, swapping two arguments still compiles but binds a method to the wrong
 * field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A [StateUpdater] backed by [AtomicReferenceFieldUpdater]s.
 */
public final class AtomicFieldUpdaters extends StateUpdater {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater nextCasUpdater;
    public final AtomicReferenceFieldUpdater stateCasUpdater;
    public final AtomicReferenceFieldUpdater resultCasUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater nextCasUpdater, AtomicReferenceFieldUpdater stateCasUpdater,
            AtomicReferenceFieldUpdater resultCasUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nextCasUpdater = nextCasUpdater;
        this.stateCasUpdater = stateCasUpdater;
        this.resultCasUpdater = resultCasUpdater;
    }

    @Override
    public final void putNext(WaiterNode instance, WaiterNode value) {
        // lazySet is an ordered store that other threads may see later than a volatile write, in
        // exchange for being cheaper than set.
        nextUpdater.lazySet(instance, value);
    }

    @Override
    public final void putThread(WaiterNode instance, Thread value) {
        threadUpdater.lazySet(instance, value);
    }

    @Override
    public final boolean casListeners(FutureBase instance, ListenerNode expect, ListenerNode update) {
        return CasSupport.compareAndSet(stateCasUpdater, instance, expect, update);
    }

    @Override
    public final boolean casValue(FutureBase instance, Object expect, Object update) {
        return CasSupport.compareAndSet(resultCasUpdater, instance, expect, update);
    }

    @Override
    public final boolean casWaiters(FutureBase instance, WaiterNode expect, WaiterNode update) {
        return CasSupport.compareAndSet(nextCasUpdater, instance, expect, update);
    }
}
