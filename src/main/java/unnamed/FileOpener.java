package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Opens a URI as the local file behind it. A URI's fragment names transforms (such as compression)
 * applied to the stored bytes; such a URI opens only while enabled is true, and then gives the raw
 * stored file.
 */
public final class FileOpener {
    /** Whether a URI with transforms may open as its raw file. */
    public boolean enabled;

    public FileOpener() {
    }

    /** The file behind uri in backend; IOException for a URI with transforms while not enabled. */
    public File open(StorageBackend backend, Uri uri) throws IOException {
        String fragment = uri.getFragment();
        if (fragment != null && !fragment.isEmpty()) {
            if (!this.enabled) {
                throw new IOException("URI has transforms: " + uri);
            }
            uri = uri.buildUpon().fragment(null).build();
        }
        return backend.toFile(uri);
    }
}
