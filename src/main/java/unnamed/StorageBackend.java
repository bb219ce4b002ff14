package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The files of one URI scheme, as UriStorage hands its calls on to them.
 */
public interface StorageBackend {
    boolean isDirectory(Uri uri) throws IOException;

    void deleteFile(Uri uri) throws IOException;

    /** Deletes an empty directory. */
    void deleteDirectory(Uri uri) throws IOException;

    /** The entries of a directory. */
    List<Uri> children(Uri uri) throws IOException;

    /** The local file behind uri; IOException when the backend keeps none. */
    File toFile(Uri uri) throws IOException;

    /** A stream that appends to the local file behind uri. */
    default OutputStream openForAppend(Uri uri) throws IOException {
        return new FileOutputStream(toFile(uri), true);
    }
}
