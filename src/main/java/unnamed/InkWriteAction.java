package unnamed;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One edit of an ink sidecar, run while its file's lock is held (FileOps.withLock): the current
 * ink goes through the edit, and a changed result is encoded, written to the file and kept in
 * SidecarCache. Returns the ink the sidecar holds afterwards with the file's write count.
 */
public final class InkWriteAction implements Function0<Object> {
    /** Writes made to each sidecar file in this process; the revision reported with the result. */
    public static final ConcurrentHashMap<File, Integer> revisions = new ConcurrentHashMap<>();

    public final SidecarStorage store;
    /** The bytes to start from instead of the stored ones; null reads the store. */
    public final byte[] start;
    /** The edit: current ink in, ink to store out (null keeps the sidecar as it is). */
    public final Function1 edit;

    public InkWriteAction(SidecarStorage store, byte[] start, Function1 edit) {
        this.store = store;
        this.start = start;
        this.edit = edit;
    }

    @Override
    public Object invoke() {
        SidecarStorage store = this.store;
        File file = store.file;
        SidecarCodec codec = store.codec;
        byte[] stored = this.start != null
                ? this.start
                : (byte[]) SidecarCache.getOrPut(file, new LazyFactory(7, store));
        // A document with no ink yet starts from the empty ink that encode gives for null.
        byte[] before = (byte[]) codec.decode.invoke(stored);
        if (before == null) {
            before = (byte[]) codec.encode.invoke(null);
        }
        byte[] after = (byte[]) this.edit.invoke(before);
        int revision = revisions.getOrDefault(file, 0);
        if (after == null) {
            return new MergeResult(before, revision);
        }
        byte[] bytes = (byte[]) codec.encode.invoke(after);
        if (!Arrays.equals(bytes, stored)) {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!FileOps.writeBytes(file, bytes, true)) {
                throw new IllegalStateException(store.renameFailure);
            }
            SidecarCache.cache.put(file, bytes);
            revision++;
            revisions.put(file, revision);
        }
        return new MergeResult(after, revision);
    }
}
