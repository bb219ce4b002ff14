/*
 * Forwards each Future and listener call to a wrapped ObservableFuture, and also holds static
 * helpers. The map helpers do optimistic updates of a versioned MapRecord. mutateMap reads the
 * current version and map under LOCK, then applies the caller's block to a builder outside that
 * lock. It then asks tryCommit to store the result only if the version is still the one it read,
 * and retries otherwise. readRecord and modificationCount read through SnapshotKernel, and the
 * array helpers clear ranges, print ranges and check element indices.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.functions.Function1;

public abstract class DelegatingFuture implements ObservableFuture, Future {
    public static final Object LOCK = new Object();
    public final int kind;
    public final ObservableFuture delegate;

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    public DelegatingFuture(ObservableFuture delegate) {
        // kind is fixed at 3 here, which makes toString forward to the delegate.
        kind = 3;
        // Throws NullPointerException for a null delegate before it is stored.
        delegate.getClass();
        this.delegate = delegate;
    }

    // Stores the map only if nobody bumped the record's version in the meantime.
    public static final boolean tryCommit(MapRecord record, int expectedVersion, ImmutableMapValue map, boolean countModification) {
        boolean committed;
        synchronized (LOCK) {
            // Each successful commit raises the version by one, so a second writer that read the
            // same version fails and must retry. If two writers both read 4, the version ends at 5
            // and only the first writer's map is stored.
            int version = record.version;
            if (version == expectedVersion) {
                record.map = map;
                committed = true;
                if (countModification) {
                    record.modificationCount++;
                }
                record.version = version + 1;
            } else {
                committed = false;
            }
        }
        return committed;
    }

    public static final MapRecord readRecord(MapStateObject state) {
        MapRecord first = state.firstRecord;
        first.getClass();
        // Resolves the record through SnapshotKernel.readable with the state, whereas
        // modificationCount goes through SnapshotKernel.current.
        return (MapRecord) SnapshotKernel.readable(first, state);
    }

    public static final int modificationCount(MapStateObject state) {
        MapRecord first = state.firstRecord;
        first.getClass();
        return ((MapRecord) SnapshotKernel.current(first)).modificationCount;
    }

    // Retries the mutation until it is committed against an unchanged version.
    public static final boolean mutateMap(MapStateObject state, Function1 block) {
        while (true) {
            int version;
            ImmutableMapValue oldMap;
            synchronized (LOCK) {
                MapRecord first = state.firstRecord;
                first.getClass();
                MapRecord current = (MapRecord) SnapshotKernel.current(first);
                version = current.version;
                oldMap = current.map;
            }
            oldMap.getClass();
            MapBuilder builder = oldMap.builder();
            // The block runs once per attempt, each time against a fresh builder, so it can run
            // several times when commits keep failing.
            Object result = block.invoke(builder);
            ImmutableMapValue newMap = builder.build();
            // An unchanged map skips the write entirely, so there is no version bump, no
            // modification count change and no write notification.
            if (!Equality.areEqual(newMap, oldMap)) {
                MapRecord first = state.firstRecord;
                first.getClass();
                SnapshotHandle snapshot;
                boolean committed;
                synchronized (SnapshotKernel.LOCK) {
                    snapshot = SnapshotKernel.currentSnapshot();
                    committed = tryCommit((MapRecord) SnapshotKernel.writableRecord(first, state, snapshot), version, newMap, true);
                }
                // The write is announced even when tryCommit lost the race, before the loop
                // retries.
                SnapshotKernel.notifyWrite(snapshot, state);
                if (!committed) {
                    continue;
                }
            }
            // The block's result must be a Boolean. It is returned from the attempt that either
            // committed or changed nothing.
            return (Boolean) result;
        }
    }

    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        // Clears from fromIndex inclusive to toIndex exclusive; an empty or reversed range does
        // nothing.
        for (int i = fromIndex; i < toIndex; i++) {
            array[i] = null;
        }
    }

    public static final String rangeToString(Object[] array, int offset, int length, CollectionView self) {
        // The capacity allows three characters per element plus the brackets; length 0 yields
        // "[]".
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object element = array[offset + i];
            // A collection that contains itself prints a placeholder instead of recursing into its
            // own toString.
            if (element == self) {
                builder.append("(this Collection)");
            } else {
                builder.append(element);
            }
        }
        return builder.append("]").toString();
    }

    public static final void checkElementIndex(int index, int size) {
        // Accepts 0 through size - 1; for size 3, both index 3 and index -1 reach the failure
        // path.
        if (index >= 0 && index < size) {
            return;
        }
        Failures.indexOutOfBounds(Messages.build(index, size, "index (", ") is out of bound of [0, ", ")"));
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public String toString() {
        switch (kind) {
            case 3:
                return delegate.toString();
            default:
                return super.toString();
        }
    }
}
