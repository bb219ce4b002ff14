package unnamed;

/** One item of a layout group, known by its key. */
public final class GroupItem {
    public final String key;
    public final Object value;

    public GroupItem(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
