/*
 * Static helpers for URL text and JSON input. The $default methods take a bit mask whose set bits
 * replace arguments with defaults (start 0, end at input length, flags off), then percent-encode
 * or percent-decode the range, returning a plain substring when nothing in it needs changing.
 * classifyUrl parses a URL and sorts it into consent, login or other by prefix, host and path, and
 * hostAndKind prints the host next to that kind's label. parseJson reads one JSON element with
 * strictness lowered and restored, maps parser failures to zzci or zzcc, and rejects trailing
 * content.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_translate.zzcc;
import com.google.android.gms.internal.mlkit_translate.zzcf;
import com.google.android.gms.internal.mlkit_translate.zzci;
import com.google.android.gms.internal.mlkit_translate.zzdd;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;

public abstract class UrlCodec {
    /**
     * Uppercase hex digits indexed by a 4-bit value, used to write each escaped byte as two
     * characters.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Bits of mask select the default range and turn the flags off.
    public static String percentEncode$default(int start, int end, int mask, String input, String encodeSet) {
        int from = (mask & 1) != 0 ? 0 : start;
        int to = (mask & 2) != 0 ? input.length() : end;
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 0x10) == 0;
        boolean plusIsSpace = (mask & 0x20) == 0;
        boolean unicodeAllowed = (mask & 0x40) == 0;
        // Mask 128 sets none of bits 1, 2, 8, 0x10 or 0x40, so the callee keeps every range and
        // flag passed here, including unicodeAllowed; for example mask 3 encodes the whole input.
        return percentEncodeRange$default(input, from, to, encodeSet, alreadyEncoded, strict, plusIsSpace, unicodeAllowed, 128);
    }

    /**
     * Each set mask bit overrides an argument: 1 sets start to 0, 2 sets end to the input length,
     * 8 turns alreadyEncoded off, 0x10 turns strict off; unicode is allowed only when bit 0x40 is
     * clear and unicodeAllowed is true. plusIsSpace has no mask bit.
     */
    public static String percentEncodeRange$default(String input, int start, int end, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, int mask) {
        boolean allowUnicode = false;
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = input.length();
        }
        if ((mask & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((mask & 0x10) != 0) {
            strict = false;
        }
        if ((mask & 0x40) == 0) {
            allowUnicode = unicodeAllowed;
        }
        int pos = start;
        // The first pass only advances over code points that can stay as they are; if it reaches
        // end, the untouched substring is returned without building a buffer.
        while (pos < end) {
            int codePoint = input.codePointAt(pos);
            // A code point may stay only if it is printable ASCII (or non-ASCII when unicode is
            // allowed), is not in encodeSet, is a '%' only when the input is alreadyEncoded and,
            // under strict, starts a valid escape, and is not a '+' that means a space.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || allowUnicode) && !StringSearch.containsChar(encodeSet, (char) codePoint)
                    && (codePoint != 37 || alreadyEncoded && (!strict || isEscapedAt(input, pos, end))) && (codePoint != 43 || !plusIsSpace)) {
                pos += Character.charCount(codePoint);
                continue;
            }
            // From the first code point that needs work, the prefix start..pos is copied as is and
            // the rest is rewritten one code point at a time.
            TextBuffer buffer = new TextBuffer();
            buffer.writeRange(input, start, pos);
            TextBuffer utf8Bytes = null;
            int current;
            for (; pos < end; pos += Character.charCount(current)) {
                current = input.codePointAt(pos);
                // Already encoded input drops tabs and line breaks.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    String plus = "+";
                    // Identity check: only the form encode set writes spaces as '+'.
                    if (current == 32 && encodeSet == " !\"#$&'()+,/:;<=>?@[\\]^`{|}~") {
                        buffer.writeText("+");
                    } else if (current == 43 && plusIsSpace) {
                        if (!alreadyEncoded) {
                            plus = "%2B";
                        }
                        buffer.writeText(plus);
                    } else if (current >= 32 && current != 127 && (current < 128 || allowUnicode)
                            && !StringSearch.containsChar(encodeSet, (char) current) && (current != 37 || alreadyEncoded && (!strict || isEscapedAt(input, pos, end)))) {
                        buffer.writeCodePoint(current);
                    } else {
                        // utf8Bytes is created once, on the first code point that needs escaping,
                        // and reused; each code point is written into it and drained fully before
                        // the next one.
                        if (utf8Bytes == null) {
                            utf8Bytes = new TextBuffer();
                        }
                        utf8Bytes.writeCodePoint(current);
                        while (!utf8Bytes.isExhausted()) {
                            byte readByte = utf8Bytes.readByte();
                            buffer.writeByte(37);
                            char[] digits = HEX_DIGITS;
                            // The byte is masked to 0..255 before shifting, so a negative byte
                            // such as 0xE9 gives the digits E and 9 and writes %E9.
                            buffer.writeByte(digits[(readByte & 0xff) >> 4 & 0xf]);
                            buffer.writeByte(digits[readByte & 0xf]);
                        }
                    }
                }
            }
            return buffer.readText();
        }
        return input.substring(start, end);
    }

    /**
     * True only when two characters follow pos before limit, the one at pos is '%', and both
     * followers are hex digits; "%4G" gives false, while "%41" with limit 3 passes since pos+2 is
     * 2.
     */
    public static final boolean isEscapedAt(String input, int pos, int limit) {
        int last = pos + 2;
        return last < limit && input.charAt(pos) == '%' && HexDigits.digitValue(input.charAt(pos + 1)) != -1 && HexDigits.digitValue(input.charAt(last)) != -1;
    }

    public static UrlKind classifyUrl(String url) {
        String clientValue = ClientConstants.VALUE;
        // The consent prefix is checked first, so such URLs are CONSENT even if they would also
        // match a login host.
        if (StringMatch.startsWith(url, ClientConstants.consentUrl(), false)) {
            return UrlKind.CONSENT;
        }
        Object parsed;
        try {
            // A URI syntax failure is caught into FailedResult, leaving uri null so the result
            // falls back to OTHER.
            parsed = new URI(url);
        } catch (Throwable e) {
            parsed = new FailedResult(e);
        }
        URI uri = (URI) (parsed instanceof FailedResult ? null : parsed);
        UrlKind kind = UrlKind.OTHER;
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                boolean signPage;
                // On the web host or library.example, only the path "/sign" or paths under
                // "/sign/" count as sign pages; "/signature" does not.
                if (host.equals(ClientConstants.webHost()) || host.equals("library.example")) {
                    String hostValue = ClientConstants.VALUE;
                    String path = uri.getPath();
                    if (path == null) {
                        path = "";
                    }
                    signPage = path.equals("/sign") || StringMatch.startsWith(path, "/sign/", false);
                } else {
                    signPage = false;
                }
                // publisher.example, any subdomain of it, or a sign page makes the URL LOGIN; a
                // URL without a host stays OTHER.
                if (host.equals("publisher.example") || StringMatch.endsWith(host, ".publisher.example", false) || signPage) {
                    kind = UrlKind.LOGIN;
                }
            }
        }
        return kind;
    }

    public static String hostAndKind(String url) {
        Object parsed;
        try {
            parsed = new URI(url);
        } catch (Throwable e) {
            parsed = new FailedResult(e);
        }
        URI uri = (URI) (parsed instanceof FailedResult ? null : parsed);
        String host;
        // A URL that fails to parse or has no host prints as "?", followed by a space and the
        // kind's label.
        if (uri == null || (host = uri.getHost()) == null) {
            host = "?";
        }
        return FormatUtils.concat(host, " ", classifyUrl(url).label);
    }

    /**
     * Bit 1 resets start to 0, bit 2 sets end to the input length, and bit 4 turns off reading '+'
     * as a space, which is on while the bit is clear.
     */
    public static String percentDecode$default(String input, int start, int end, int mask) {
        boolean plusIsSpace = false;
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = input.length();
        }
        if ((mask & 4) == 0) {
            plusIsSpace = true;
        }
        int pos = start;
        // Fast path: with no '%' in the range, and no '+' while it means space, the substring is
        // returned unchanged.
        while (pos < end) {
            char charAt = input.charAt(pos);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                pos++;
                continue;
            }
            TextBuffer buffer = new TextBuffer();
            buffer.writeRange(input, start, pos);
            while (pos < end) {
                int codePoint = input.codePointAt(pos);
                int lowPos;
                // A '%' needs two more characters before end, and both must be hex digits; "%20"
                // writes byte 32 and advances three characters, while "%zz" or a trailing "%4"
                // falls through and is copied literally.
                if (codePoint == 37 && (lowPos = pos + 2) < end) {
                    int high = HexDigits.digitValue(input.charAt(pos + 1));
                    int low = HexDigits.digitValue(input.charAt(lowPos));
                    if (high != -1 && low != -1) {
                        // Decoded escapes go in as raw bytes, so a multi-byte sequence such as
                        // %C3%A9 is gathered byte by byte before readText returns the buffer's
                        // text.
                        buffer.writeByte((high << 4) + low);
                        pos = Character.charCount(codePoint) + lowPos;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    buffer.writeByte(32);
                    pos++;
                    continue;
                }
                buffer.writeCodePoint(codePoint);
                pos += Character.charCount(codePoint);
            }
            return buffer.readText();
        }
        return input.substring(start, end);
    }

    public static JsonNode readJsonElement(JsonTokenReader reader) {
        int strictness = reader.strictness;
        // Parse with strictness 2 lowered to 1, then restore the original value.
        if (strictness == 2) {
            reader.strictness = 1;
        }
        JsonNode element;
        try {
            try {
                element = JsonTreeReader.read(reader);
            } catch (StackOverflowError e) {
                // Input that exhausts the stack or memory while being read is rethrown as zzcf,
                // with the reader's description in the message.
                throw new zzcf("Failed parsing JSON source: " + reader.toString() + " to Json", e);
            } catch (OutOfMemoryError e) {
                throw new zzcf("Failed parsing JSON source: " + reader.toString() + " to Json", e);
            }
        } catch (Throwable e) {
            // When the original strictness is nonzero, it is put back before the error propagates,
            // so a reader lowered from 2 to 1 leaves at 2.
            if (strictness != 0) {
                reader.strictness = strictness;
                throw e;
            }
            throw new NullPointerException();
        }
        if (strictness == 0) {
            throw new NullPointerException();
        }
        // Restoring after success keeps the caller's strictness unchanged; for example, 2 stays 2
        // even though parsing ran at 1.
        reader.strictness = strictness;
        return element;
    }

    public static JsonNode parseJson(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            JsonTokenReader reader = new JsonTokenReader(stringReader);
            JsonNode element = readJsonElement(reader);
            // Apart from a JSON null, the element must end the input: unless peek returns 10, the
            // document was not fully consumed and zzci is thrown.
            if (!(element instanceof JsonNullNode) && reader.peek() != 10) {
                throw new zzci("Did not consume the entire document.");
            }
            return element;
        } catch (zzdd e) {
            throw new zzci(e);
        } catch (IOException e) {
            throw new zzcc(e);
        } catch (NumberFormatException e) {
            throw new zzci(e);
        }
    }
}
