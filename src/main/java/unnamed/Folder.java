package unnamed;

/** A folder of the library. */
public final class Folder {
    public final String id;
    public final String name;
    /** The enclosing folder's id; null for a top-level folder. */
    public final String parentId;

    public Folder(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
    }
}
