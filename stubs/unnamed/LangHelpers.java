// Stands in for the helpers that R8 writes for an enum it unboxed to ints (1 + ordinal) under a
// made-up name.
package unnamed;

/** Ordinals of unboxed enum values. */
public final class LangHelpers {
    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int compareOrdinals(int a, int b) {
        return Integer.compare(a - 1, b - 1);
    }
}
