package unnamed;

/** A local entry shown beside the layout; groupKey is the item key it hangs on, or null for none. */
public final class LocalEntryItem {
    public final String groupKey;
    public final Object value;

    public LocalEntryItem(String groupKey, Object value) {
        this.groupKey = groupKey;
        this.value = value;
    }
}
