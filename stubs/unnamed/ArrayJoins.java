// Stands in for kotlin.collections.ArraysKt.joinToString on a byte array, in its $default form: the
// trailing int mask marks the parameters that take their defaults, bit 0 being the separator and
// bits 1 to 4 the prefix, postfix, limit and truncation text. The calls give no separator text of
// their own: where bit 0 is clear the separator is empty, as in joinToString("") { ... }.
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Joins the elements of an array into one string. */
public final class ArrayJoins {
    private ArrayJoins() {
    }

    /**
     * Each byte of bytes through transform, joined in order: with no separator, or with ", " when
     * mask says the separator takes its default. No prefix, postfix or limit.
     */
    public static String joinToString(byte[] bytes, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : "", "", "", -1, "...", transform);
    }
}
