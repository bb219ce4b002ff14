package unnamed;

/** What the watched folder holds. */
public final class WatchedFolderInfo {
    /** Number of PDFs in the folder not imported yet. */
    public final int fileCount;

    public WatchedFolderInfo(int fileCount) {
        this.fileCount = fileCount;
    }
}
