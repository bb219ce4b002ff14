package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One edit of an annotation sidecar, run while its file's lock is held (FileOps.withLock): edit gets
 * the current bytes (start when given, else the file's, null when there is no file) and the file,
 * and a non-null result is written. Returns the bytes the sidecar holds afterwards. kind is the
 * variant number the caller passes.
 */
public final class AnnotationWriteAction implements Function0<Object> {
    private final AnnotationSidecarStore store;
    private final byte[] start;
    private final Function2 edit;
    private final int kind;

    public AnnotationWriteAction(AnnotationSidecarStore store, byte[] start, Function2 edit, int kind) {
        this.store = store;
        this.start = start;
        this.edit = edit;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        File file = store.cache.file;
        byte[] current = start;
        if (current == null && file.isFile()) {
            try {
                current = FileOps.readBytes(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        byte[] next = (byte[]) edit.invoke(current, file);
        if (next == null) {
            return current;
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (!FileOps.writeBytes(file, next, true)) {
            throw new UncheckedIOException(new IOException("could not write " + file));
        }
        return next;
    }
}
