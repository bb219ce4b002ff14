package unnamed;

/** One listed item, known by its key. */
public final class ListItemSpec {
    public final String key;

    public ListItemSpec(String key) {
        this.key = key;
    }
}
