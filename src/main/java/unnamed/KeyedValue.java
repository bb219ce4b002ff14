package unnamed;

/** A value under a comparable key (RankComparator kind 6, by key). */
public final class KeyedValue {
    public Object key;
}
