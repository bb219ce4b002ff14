package unnamed;

/** The library a list shows: a shared group's id and name; the personal library is no source. */
public final class LibrarySource {
    public final String id;
    /** The name to show in the header; null falls back to the library title. */
    public final String name;

    public LibrarySource(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
