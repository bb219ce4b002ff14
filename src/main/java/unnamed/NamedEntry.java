package unnamed;

/** An entry whose info has a name (RankComparator kind 15, by name ignoring case). */
public final class NamedEntry {
    public Info info;

    /** What is known of the entry. */
    public static final class Info {
        public String name;
    }
}
