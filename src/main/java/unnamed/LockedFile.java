package unnamed;

import java.io.File;

/** A file that is only written while holding its lock from FileOps. */
public final class LockedFile {
    public final File file;

    public LockedFile(File file) {
        this.file = file;
    }
}
