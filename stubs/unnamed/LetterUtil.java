// Stands in for Kotlin's Char.isLetter() (kotlin.text.CharsKt) under a made-up name.
package unnamed;

/** Kotlin's letter test as the code calls it. */
public final class LetterUtil {
    private LetterUtil() {
    }

    /** True when c is a letter. */
    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }
}
