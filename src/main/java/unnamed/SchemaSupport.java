package unnamed;

/** The kinds of plain values a schema holds, ordered Boolean, String, Long, Double (RankComparator kind 19). */
public final class SchemaSupport {
    /** The kind of value: 1 Boolean, 2 String, 3 Long, 4 Double. */
    public static int valueKind(Object value) {
        return value instanceof Boolean ? 1 : value instanceof String ? 2 : value instanceof Long ? 3 : 4;
    }
}
