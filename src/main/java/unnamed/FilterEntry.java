package unnamed;

/** A filter that an ItemCollector collects items under. */
public interface FilterEntry {
}
