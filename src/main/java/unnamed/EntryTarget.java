package unnamed;

/** The entry an EntryAction is applied to. */
public interface EntryTarget {
}
