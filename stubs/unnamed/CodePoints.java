// Stands in under a made-up name for the code point tests of java.lang.Character.
package unnamed;

/** Character tests on code points. */
public final class CodePoints {
    private CodePoints() {
    }

    /** True for a letter. */
    public static boolean isLetter(int codePoint) {
        return Character.isLetter(codePoint);
    }

    /** True for a decimal digit. */
    public static boolean isDigit(int codePoint) {
        return Character.isDigit(codePoint);
    }

    /** True for a letter or a digit: the chars that make up a name such as "x2". */
    public static boolean isIdentifierChar(int codePoint) {
        return Character.isLetterOrDigit(codePoint);
    }
}
