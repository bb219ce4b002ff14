package unnamed;

/** A source of tags whose annotation entries are stored under its name. */
public final class TagSource {
    public final String name;

    public TagSource(String name) {
        this.name = name;
    }
}
