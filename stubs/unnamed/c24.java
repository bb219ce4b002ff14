// Stands in for a class of code that R8 outlined from the app's Kotlin and Compose code under a
// minified name: short string-building runs of data classes' toString, a hash step of their
// hashCode, the key-hash step of Compose's Layout update block, remember of an interaction
// source, the ordinal of an unboxed enum, and the check-cast of a removed type.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The outlined helpers as the minified code calls them. */
public final class c24 {
    private c24() {
    }

    // ---- toString. ----

    /** Appends first, separator, second and next to builder, in that order. */
    public static void F(StringBuilder builder, Object first, Object separator, Object second, Object next) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
    }

    /**
     * A builder holding start, first, separator, the int value and next, in that order; the int
     * is passed first.
     */
    public static StringBuilder r(int value, String start, Object first, String separator, String next) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(separator);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** A builder holding start, first, separator, second and next, in that order. */
    public static StringBuilder t(String start, Object first, String separator, Object second, String next) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(next);
        return builder;
    }

    /** start, x, separator, y and end joined into one string, the floats as Float.toString. */
    public static String p(String start, float x, String separator, float y, String end) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(x);
        builder.append(separator);
        builder.append(y);
        builder.append(end);
        return builder.toString();
    }

    /** first followed by second. */
    public static String q(String first, String second) {
        return first.concat(second);
    }

    // ---- hashCode. ----

    /** One step of a data class hashCode: (hash + Float.hashCode(value)) * multiplier. */
    public static int j(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    // ---- Compose. ----

    /**
     * The compositeKeyHash step of Layout's update block: when the node is new, or hash differs
     * from the hash remembered last time, remembers hash in composer and has applier run setter
     * (ComposeUiNode's SetCompositeKeyHash) on the current node with it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void z(int hash, cx1 composer, Function2 setter, cx1 applier) {
        Composer real = composer.getComposer();
        Integer boxed = Integer.valueOf(hash);
        if (real.getInserting() || !boxed.equals(real.rememberedValue())) {
            real.updateRememberedValue(boxed);
            applier.getComposer().apply(boxed, setter);
        }
    }

    /** The same step as z. */
    @SuppressWarnings("rawtypes")
    public static void applyKeyHash(int hash, cx1 composer, Function2 setter, cx1 applier) {
        z(hash, composer, setter, applier);
    }

    /**
     * The first composition of remember { MutableInteractionSource() }: makes a new interaction
     * source, remembers it in composer's current slot and returns it.
     */
    public static Object createStateRef(cx1 composer) {
        Object source = InteractionSourceKt.MutableInteractionSource();
        composer.getComposer().updateRememberedValue(source);
        return source;
    }

    // ---- Unboxed enums and removed types. ----

    /**
     * The ordinal of an enum value that R8 turned into an int, which holds ordinal + 1; 0 stands
     * for null and throws NullPointerException, as ordinal() on a null enum would.
     */
    public static int I(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /**
     * The cast of value to a class that R8 removed because no instance of it is ever made: null
     * passes, any other value throws ClassCastException.
     */
    public static void D(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }
}
