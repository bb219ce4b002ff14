package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import kotlin.jvm.functions.Function1;

/** Reads and writes the bytes of one file; a write goes to a temporary file first. */
public final class Codec {
    public final File file;

    public Codec(File file) {
        this.file = file;
    }

    /** The stored bytes, or fallback when the file is missing or unreadable. */
    public byte[] current(byte[] fallback) {
        if (!this.file.isFile()) {
            return fallback;
        }
        try {
            return Files.readAllBytes(this.file.toPath());
        } catch (IOException e) {
            return fallback;
        }
    }

    /** Writes bytes in place of the stored ones. */
    public void store(byte[] bytes) {
        try {
            write(bytes);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + this.file, e);
        }
    }

    /** Writes bytes; a failed write goes to onError and leaves the stored bytes as they were. */
    public EncodeResult encode(byte[] bytes, Function1 onError) {
        byte[] old = current(null);
        try {
            write(bytes);
            return new EncodeResult(bytes, old, true);
        } catch (IOException e) {
            onError.invoke(e);
            return new EncodeResult(bytes, old, false);
        }
    }

    private void write(byte[] bytes) throws IOException {
        File parent = this.file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(parent, this.file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(bytes);
            out.getFD().sync();
        }
        if (!temp.renameTo(this.file)) {
            temp.delete();
            throw new IOException("cannot replace " + this.file);
        }
    }
}
