package unnamed;

/**
 * Outlined helpers of data-class hashCode and toString: one hash step for an int property and the
 * start of a toString with two int properties.
 */
public final class ListMaps {
    private ListMaps() {
    }

    /** One step of a data class hashCode: (acc + Integer.hashCode(value)) * multiplier. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    /**
     * Starts a data class toString: open, first, separator, second, then nextLabel, left open for
     * the next property.
     */
    public static StringBuilder appendPair(int first, int second, String open, String separator, String nextLabel) {
        StringBuilder sb = new StringBuilder(open);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(nextLabel);
        return sb;
    }
}
