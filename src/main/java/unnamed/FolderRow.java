package unnamed;

/** One row of the source picker's folder tree: a folder's id, its depth and its name. */
public final class FolderRow {
    public final String id;
    /** 0 for a top-level folder, one more for each enclosing folder. */
    public final int depth;
    public final String name;

    public FolderRow(String id, int depth, String name) {
        this.id = id;
        this.depth = depth;
        this.name = name;
    }
}
