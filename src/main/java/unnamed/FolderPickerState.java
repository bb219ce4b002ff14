package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** What the source picker dialog shows and calls; made by the library route for its folders. */
public final class FolderPickerState {
    /** The device directory of the current source. */
    public final String path;
    /** The folder tree as rows (FolderRow), parents before their children. */
    public final List rows;
    public final ValueHandler onOpenFolder;
    /** Suspend function listing the source's stored files. */
    public final Function1 storedFiles;
    /** Suspend function syncing the source's files; null when sync is not allowed. */
    public final Function1 sync;
    public final ValueHandler onPick;
    public final ValueHandler documentById;
    public final ValueHandler onImport;
    public final String sourceId;
    public final Action onRelease;
    public final BiCallback onError;

    public FolderPickerState(String path, List rows, ValueHandler onOpenFolder, Function1 storedFiles, Function1 sync,
            ValueHandler onPick, ValueHandler documentById, ValueHandler onImport, String sourceId, Action onRelease,
            BiCallback onError) {
        this.path = path;
        this.rows = rows;
        this.onOpenFolder = onOpenFolder;
        this.storedFiles = storedFiles;
        this.sync = sync;
        this.onPick = onPick;
        this.documentById = documentById;
        this.onImport = onImport;
        this.sourceId = sourceId;
        this.onRelease = onRelease;
        this.onError = onError;
    }
}
