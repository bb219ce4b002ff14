package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;

/** Opens a PDF file, given by its path, without a password. */
public final class PdfPathOpener {
    private PdfPathOpener() {
    }

    /**
     * The opened PDF at path. defaults and marker are the compiler's default-argument mask and
     * marker: the password and the other options take their defaults. Throws when the file cannot
     * be opened.
     */
    public static PdfPageCache open(String path, int defaults, Object marker) {
        ParcelFileDescriptor descriptor;
        try {
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException e) {
            throw new UncheckedIOException(e);
        }
        try {
            return PdfLoader.open(descriptor, null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while opening " + path, e);
        }
    }
}
