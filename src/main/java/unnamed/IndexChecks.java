package unnamed;

/** Index checks for the read-only list iterators. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** The message for an index outside the list, e.g. "index: 5, size: 3". */
    public static String format(String name, int index, int size) {
        return name + ": " + index + ", size: " + size;
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size. */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(format("index", index, size));
        }
    }
}
