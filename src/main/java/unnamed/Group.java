package unnamed;

/** A shared group library; the personal library is no group. */
public final class Group {
    public final String id;

    public Group(String id) {
        this.id = id;
    }
}
