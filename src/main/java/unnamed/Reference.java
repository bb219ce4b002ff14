package unnamed;

/** Marks an item shown in a group other than its owner's: the owner group's id, title and kind, and its source value (null when unknown). */
public final class Reference {
    public final long id;
    public final String title;
    public final String kind;
    public final Object value;

    public Reference(long id, String title, String kind, Object value) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.value = value;
    }
}
