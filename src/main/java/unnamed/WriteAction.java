/*
 * Replaces a file's bytes as a no-argument function: the kind decides how the owner yields the
 * file, the parent directory is made if needed, and a failed write throws UncheckedIOException
 * instead of returning.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function0;

/**
 * Replaces a file's content with bytes; run under the file's lock. Kind 7 writes the target of a
 * RecordWriter, kind 14 a LockedFile itself.
 */
public final class WriteAction implements Function0<Object> {
    private final Object owner;
    private final byte[] bytes;
    private final int kind;

    public WriteAction(Object owner, byte[] bytes, int kind) {
        this.owner = owner;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        File file;
        switch (this.kind) {
            case 7:
                file = ((RecordWriter) this.owner).target.file;
                break;
            case 14:
                file = ((LockedFile) this.owner).file;
                break;
            // Any kind other than 7 or 14 throws before the disk is touched.
            default:
                throw new IllegalStateException("no write of kind " + this.kind);
        }
        // With getAbsoluteFile, a bare relative name still has a parent to make; mkdirs' result is
        // ignored because the write reports failure itself.
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (!FileOps.writeBytes(file, this.bytes, true)) {
            throw new UncheckedIOException(new IOException("could not write " + file));
        }
        return ca7.a;
    }
}
