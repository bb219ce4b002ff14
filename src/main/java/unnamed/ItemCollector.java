package unnamed;

/** Collects the item with key under a filter. */
public interface ItemCollector {
    void collect(FilterEntry filter, String key);
}
