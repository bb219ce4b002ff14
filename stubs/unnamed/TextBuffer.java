// Stands in for okio.Buffer under a made-up name: a growable byte buffer that takes text as UTF-8.
// okio.Buffer is final in okio 3, so this wraps one and hands each call on to it.
package unnamed;

import java.io.EOFException;
import java.io.UncheckedIOException;

import okio.Buffer;

/** A byte buffer written as UTF-8 text and single bytes, and read back as bytes or text. */
public final class TextBuffer {
    private final Buffer buffer = new Buffer();

    /** Writes the UTF-8 bytes of text from beginIndex until endIndex (writeUtf8). */
    public TextBuffer writeRange(String text, int beginIndex, int endIndex) {
        buffer.writeUtf8(text, beginIndex, endIndex);
        return this;
    }

    /** Writes the UTF-8 bytes of text (writeUtf8). */
    public TextBuffer writeText(String text) {
        buffer.writeUtf8(text);
        return this;
    }

    /** Writes the UTF-8 bytes of one code point (writeUtf8CodePoint). */
    public TextBuffer writeCodePoint(int codePoint) {
        buffer.writeUtf8CodePoint(codePoint);
        return this;
    }

    /** True when no bytes are left to read (exhausted). */
    public boolean isExhausted() {
        return buffer.exhausted();
    }

    /**
     * Removes and returns the next byte. An empty buffer throws EOFException in okio; here it
     * comes wrapped in an UncheckedIOException, since callers check isExhausted first.
     */
    public byte readByte() {
        try {
            return buffer.readByte();
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the low 8 bits of b. */
    public TextBuffer writeByte(int b) {
        buffer.writeByte(b);
        return this;
    }

    /** Removes all bytes and returns them decoded as UTF-8 (readUtf8). */
    public String readText() {
        return buffer.readUtf8();
    }
}
