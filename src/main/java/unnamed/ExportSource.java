package unnamed;

import java.io.File;

/** A document an export reads annotations of: its PDF, and the key it is known by in the library. */
public final class ExportSource {
    public final File file;
    public final String key;

    public ExportSource(File file, String key) {
        this.file = file;
        this.key = key;
    }
}
