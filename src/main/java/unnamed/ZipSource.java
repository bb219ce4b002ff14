package unnamed;

import java.io.File;

/** A folder that SuspendTask 4 zips into another folder and then deletes. */
public final class ZipSource {
    /** The folder to zip. */
    public final File file;

    public ZipSource(File file) {
        this.file = file;
    }
}
