package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the app does with new PDFs in the watched folder ("bradania.watchFolder.mode"). Every mode
 * but IMPORT_ONLY runs a background pass over the folder. The preferences store key, not the
 * constant name.
 */
public enum WatchFolderMode {
    /** Imports new files and leaves the folder as it is. */
    IMPORT_ONLY("import"),
    /** Imports new files and renames them with the rename template. */
    IMPORT_AND_RENAME("import_rename");

    /** Stored value; renaming a constant leaves it unchanged. */
    public final String key;

    WatchFolderMode(String key) {
        this.key = key;
    }

    /** Every constant in declaration order, searched by key when the setting is loaded. */
    public static final List<WatchFolderMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
