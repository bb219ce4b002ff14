package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Files addressed by URI. Each call goes to the StorageBackend registered for the URI's scheme.
 */
public final class UriStorage {
    private final Map<String, StorageBackend> backends;

    /** backends maps each scheme ("file", ...) to the backend that serves it. */
    public UriStorage(Map<String, StorageBackend> backends) {
        this.backends = backends;
    }

    /** The backend for scheme; IOException when no backend serves it. */
    public StorageBackend backendFor(String scheme) throws IOException {
        StorageBackend backend = this.backends.get(scheme);
        if (backend == null) {
            throw new IOException("No storage backend for scheme " + scheme);
        }
        return backend;
    }

    public boolean isDirectory(Uri uri) throws IOException {
        return backendFor(uri.getScheme()).isDirectory(uri);
    }

    public void deleteFile(Uri uri) throws IOException {
        backendFor(uri.getScheme()).deleteFile(uri);
    }

    public List<Uri> children(Uri uri) throws IOException {
        return backendFor(uri.getScheme()).children(uri);
    }

    /** Opens uri with opener; the result is what the opener makes of it. */
    public Object open(Uri uri, FileOpener opener) throws IOException {
        return opener.open(backendFor(uri.getScheme()), uri);
    }
}
