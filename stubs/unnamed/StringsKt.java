// Stands in for the Kotlin string-template helper under a made-up name: the parts joined.
package unnamed;

/** Joins string parts, as a Kotlin string template does. */
public final class StringsKt {
    private StringsKt() {
    }

    public static String format(String a, String b, String c) {
        return a + b + c;
    }
}
