// Stands in for a Kotlin helper under a made-up name (okhttp's Char.parseHexDigit()): the value of
// one hexadecimal digit. Plain Java; there is no public library method to hand on to.
package unnamed;

/** Hexadecimal digit values. */
public final class HexDigits {
    private HexDigits() {
    }

    /** The value of c as a hex digit (0-9, a-f, A-F), or -1 when c is not one. */
    public static int digitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
