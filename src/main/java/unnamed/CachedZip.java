package unnamed;

import java.io.File;

/** A file or folder that is handed on as a zip kept beside it (SuspendTask 0 makes or reuses the zip). */
public final class CachedZip {
    /** The file or folder itself. */
    public final File file;

    public CachedZip(File file) {
        this.file = file;
    }
}
