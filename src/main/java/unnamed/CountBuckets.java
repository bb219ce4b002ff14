package unnamed;

/** Buckets the counts that Library.loaded reports. */
public final class CountBuckets {
    private CountBuckets() {
    }

    /** "0", "1-10", "11-100", "101-1000" or "1000+". */
    public static String formatCount(int count) {
        return count < 1 ? "0" : count <= 10 ? "1-10" : count <= 100 ? "11-100" : count <= 1000 ? "101-1000" : "1000+";
    }
}
