package unnamed;

/** A status shown for an item; EmptyStatus is the one with nothing to show (RankComparator kind 1). */
public interface StatusItem {
}
