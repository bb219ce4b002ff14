package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A cache write that runs under the lock of the cache's file: kind 2 writes an archive's bytes,
 * kind 3 writes bytes and tells the listener; the callback is told when it is written.
 */
public final class CacheWriteTask implements Function0<Object> {
    public final Object first, bytes, callback, last;
    public final int kind;

    public CacheWriteTask(Object first, byte[] bytes, Callback callback, Object last, int kind) {
        this.first = first;
        this.bytes = bytes;
        this.callback = callback;
        this.last = last;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CacheFileHolder holder = (CacheFileHolder) (kind == 2 ? last : first);
        try {
            AtomicFiles.write((java.io.File) holder.source.file, (byte[]) bytes);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (kind == 3) {
            ((TwoArgFunction) last).invoke(holder, bytes);
        }
        return ((Callback) callback).invoke();
    }
}
