/*
 * Runs one AtomicFiles.write of bytes to file as a Function0 for AtomicFiles.withFileLock.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

/** A file write that AtomicFiles.withFileLock runs under the file's lock. */
public final class FileWriteTask implements Function0<Object> {
    public final File file;
    public final byte[] bytes;
    public final int kind;

    public FileWriteTask(File file, byte[] bytes, int kind) {
        this.file = file;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            AtomicFiles.write(file, bytes);
        } catch (java.io.IOException e) {
            // Function0.invoke cannot declare IOException, so a failed write surfaces to the
            // caller as UncheckedIOException.
            throw new java.io.UncheckedIOException(e);
        }
        return UnitValue.INSTANCE;
    }
}
