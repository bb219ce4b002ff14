/*
 * A recursive-descent reader over one string. readValue picks a reader from the first character
 * (readObject, readArray, readString, readNumber or expectWord), and each reader moves the shared
 * position past what it consumed, calling readValue again for nested members. readValue does not
 * skip leading whitespace, so a caller must call skipWhitespace first; the object and array
 * readers do this between their tokens. Every malformed case goes through fail, which always
 * throws, so no code after a fail call runs. Because position and length are public, a caller can
 * compare them after reading to see whether text remains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text into plain values: an object becomes a LinkedHashMap with String keys, an array
 * an ArrayList, a string a String, null null, and a number, true or false a JsonLiteral of its
 * text. Errors throw IllegalArgumentException with the offset.
 */
public final class JsonScanner {
    /** The text being read. */
    private final String source;
    /** The offset of the next character to read. */
    public int position;
    /** The length of the text; reading is done when position reaches it. */
    public final int length;

    public JsonScanner(String source) {
        this.source = source;
        this.length = source.length();
    }

    /** Moves position past spaces, tabs, carriage returns and line feeds. */
    public void skipWhitespace() {
        while (this.position < this.length) {
            char c = this.source.charAt(this.position);
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return;
            }
            this.position++;
        }
    }

    /** Reads one value starting at position (no whitespace before it) and leaves position just after it. */
    public Object readValue() {
        // Checked before charAt so that empty or used-up input gives this message rather than
        // StringIndexOutOfBoundsException.
        if (this.position >= this.length) {
            fail("Unexpected end of JSON", this.position, "");
        }
        char c = this.source.charAt(this.position);
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
                return readString();
            case 'n':
                expectWord("null");
                return null;
            case 't':
                expectWord("true");
                return new JsonLiteral("true");
            case 'f':
                expectWord("false");
                return new JsonLiteral("false");
            default:
                // Only '-' or a digit can start a number, so a leading '+' or '.' falls through to
                // fail.
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return readNumber();
                }
                fail("Unexpected character '" + c + "' in JSON", this.position, "");
                // Never reached, because fail always throws; it only gives the method a final
                // return.
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for a malformed input at the given offset, adding hint when
     * it is not empty.
     */
    public void fail(String message, int position, String hint) {
        // For example, message "Unterminated string in JSON", position 7 and hint "" give "JSON:
        // Unterminated string in JSON at offset 7".
        String text = "JSON: " + message + " at offset " + position;
        if (hint != null && !hint.isEmpty()) {
            text = text + ". " + hint;
        }
        throw new IllegalArgumentException(text);
    }

    /**
     * fail with defaults, in the manner of a Kotlin default-argument call: bit 2 of defaults uses
     * the scanner's position for position, bit 4 an empty hint.
     */
    public static void failWithDefaults(JsonScanner scanner, String message, int position, String hint, int defaults) {
        // For example, defaults 6 replaces both arguments, giving the scanner's current position
        // and no hint; defaults 2 keeps the given hint.
        if ((defaults & 2) != 0) {
            position = scanner.position;
        }
        if ((defaults & 4) != 0) {
            hint = "";
        }
        scanner.fail(message, position, hint);
    }

    private Map<String, Object> readObject() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Steps over the '{' that readValue saw. At the end of the text peek returns 0, so an
        // unclosed "{" fails at the key check at offset 1.
        this.position++;
        skipWhitespace();
        if (peek() == '}') {
            this.position++;
            return map;
        }
        while (true) {
            skipWhitespace();
            if (peek() != '"') {
                fail("Expected a string key in JSON object", this.position, "");
            }
            String key = readString();
            skipWhitespace();
            if (peek() != ':') {
                fail("Expected ':' after key \"" + key + "\"", this.position, "");
            }
            this.position++;
            skipWhitespace();
            // A repeated key replaces the earlier value, but LinkedHashMap keeps the key in its
            // first position.
            map.put(key, readValue());
            skipWhitespace();
            char c = peek();
            // Advances before testing, so on '}' position already sits after the brace; errors
            // report position - 1, the character that was read. At the end of the text peek gives
            // 0 and the error reports the length.
            this.position++;
            if (c == '}') {
                return map;
            }
            if (c != ',') {
                fail("Expected ',' or '}' in JSON object", this.position - 1, "");
            }
            skipWhitespace();
            // Rejects input such as {"a":1,}; without this check the key test would still fail,
            // but with a less specific message.
            if (peek() == '}') {
                fail("Trailing comma before the end of JSON object", this.position - 1, "");
            }
        }
    }

    private List<Object> readArray() {
        ArrayList<Object> list = new ArrayList<>();
        // Steps over the '[' that readValue saw.
        this.position++;
        skipWhitespace();
        if (peek() == ']') {
            this.position++;
            return list;
        }
        while (true) {
            skipWhitespace();
            // Values are added in text order; null values are kept as null elements.
            list.add(readValue());
            skipWhitespace();
            char c = peek();
            this.position++;
            if (c == ']') {
                return list;
            }
            if (c != ',') {
                fail("Expected ',' or ']' in JSON array", this.position - 1, "");
            }
            skipWhitespace();
            // Rejects [1,]; a lone "," such as [,] instead reaches readValue and fails there as an
            // unexpected character.
            if (peek() == ']') {
                fail("Trailing comma before the end of JSON array", this.position - 1, "");
            }
        }
    }

    private String readString() {
        StringBuilder out = new StringBuilder();
        // Steps over the opening quote; the closing quote is consumed but not appended.
        this.position++;
        while (true) {
            if (this.position >= this.length) {
                fail("Unterminated string in JSON", this.position, "");
            }
            char c = this.source.charAt(this.position++);
            if (c == '"') {
                return out.toString();
            }
            // JSON requires characters below 0x20 to be escaped, so a raw tab or line feed inside
            // a string fails.
            if (c < 0x20) {
                fail("Unescaped control character in JSON string", this.position - 1, "");
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            if (this.position >= this.length) {
                fail("Unterminated escape in JSON string", this.position, "");
            }
            char escape = this.source.charAt(this.position++);
            switch (escape) {
                case '"':
                case '\\':
                case '/':
                    out.append(escape);
                    break;
                case 'b':
                    out.append('\b');
                    break;
                case 'f':
                    out.append('\f');
                    break;
                case 'n':
                    out.append('\n');
                    break;
                case 'r':
                    out.append('\r');
                    break;
                case 't':
                    out.append('\t');
                    break;
                case 'u': {
                    // Four hex digits must remain; they are read in place and skipped together
                    // afterwards.
                    if (this.position + 4 > this.length) {
                        fail("Short \\u escape in JSON string", this.position, "");
                    }
                    int code = 0;
                    for (int i = 0; i < 4; i++) {
                        int digit = Character.digit(this.source.charAt(this.position + i), 16);
                        if (digit < 0) {
                            fail("Bad \\u escape in JSON string", this.position + i, "");
                        }
                        code = code * 16 + digit;
                    }
                    this.position += 4;
                    out.append((char) code);
                    break;
                }
                default:
                    // Any other escaped letter, such as \x, fails at the letter.
                    fail("Bad escape '\\" + escape + "' in JSON string", this.position - 1, "");
            }
        }
    }

    /** A number as written: optional minus, integer part without leading zeros, fraction and exponent. */
    private JsonLiteral readNumber() {
        // The start is kept so that the returned literal is the exact text read, sign included.
        int start = this.position;
        if (peek() == '-') {
            this.position++;
        }
        // A leading 0 is taken alone: in "01" only "0" is read, and inside an array or object the
        // separator check then fails on the '1'.
        if (peek() == '0') {
            this.position++;
        } else if (isDigit(peek())) {
            while (isDigit(peek())) {
                this.position++;
            }
        } else {
            // Reached for a lone "-" or a minus followed by a non-digit.
            fail("Expected a digit in JSON number", this.position, "");
        }
        if (peek() == '.') {
            this.position++;
            if (!isDigit(peek())) {
                fail("Expected a digit after '.' in JSON number", this.position, "");
            }
            while (isDigit(peek())) {
                this.position++;
            }
        }
        if (peek() == 'e' || peek() == 'E') {
            this.position++;
            if (peek() == '+' || peek() == '-') {
                this.position++;
            }
            if (!isDigit(peek())) {
                fail("Expected a digit in JSON number exponent", this.position, "");
            }
            while (isDigit(peek())) {
                this.position++;
            }
        }
        // The text is not converted here, so "-1.5e+3" comes back exactly as written.
        return new JsonLiteral(this.source.substring(start, this.position));
    }

    private void expectWord(String word) {
        // startsWith at the offset also fails when the word is cut short by the end of the text,
        // as in a trailing "nul".
        if (!this.source.startsWith(word, this.position)) {
            fail("Unexpected token in JSON, expected " + word, this.position, "");
        }
        this.position += word.length();
    }

    /** The character at position, or 0 at the end of the text. */
    private char peek() {
        // The 0 sentinel matches none of the characters the readers test for, so the end of the
        // text falls into their error branches.
        return this.position < this.length ? this.source.charAt(this.position) : '\0';
    }

    private static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
