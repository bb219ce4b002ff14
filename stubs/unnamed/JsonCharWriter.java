// Stand-in for kotlinx.serialization's JSON string writer (JsonToStringWriter, internal to the
// served library) under a made-up name: a growing char array that JSON text is written into.
package unnamed;

import java.util.Arrays;

/** JSON text being written: array holds size chars. */
public final class JsonCharWriter {
    /** The chars, a char[]. */
    public Object array = new char[128];
    public int size;

    /** Makes room for additional chars after oldSize. */
    public void ensureCapacity(int oldSize, int additional) {
        int needed = oldSize + additional;
        char[] chars = (char[]) array;
        if (chars.length <= needed) {
            array = Arrays.copyOf(chars, Math.max(needed, chars.length * 2));
        }
    }

    /** Appends text. */
    public void write(String text) {
        ensureCapacity(size, text.length());
        text.getChars(0, text.length(), (char[]) array, size);
        size += text.length();
    }

    @Override
    public String toString() {
        return new String((char[]) array, 0, size);
    }
}
