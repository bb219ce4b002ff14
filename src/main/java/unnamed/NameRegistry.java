package unnamed;

/** The names registered so far; RankComparator kind 21 orders names ignoring case, null first. */
public final class NameRegistry {
    public static final java.util.LinkedHashSet names = new java.util.LinkedHashSet();
}
