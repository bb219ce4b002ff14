// Stands in for kotlinx.serialization's CharsetReader under a made-up name; it hands on to it.
package unnamed;

import java.io.InputStream;
import java.nio.charset.Charset;

import kotlinx.serialization.json.internal.CharsetReader;

/** Decodes a byte stream into characters. */
public final class StreamCharReader {
    private final CharsetReader reader;

    public StreamCharReader(InputStream stream, Charset charset) {
        this.reader = new CharsetReader(stream, charset);
    }

    /** Reads up to length characters into buffer at offset; -1 at the end. */
    public int read(char[] buffer, int offset, int length) {
        return reader.read(buffer, offset, length);
    }
}
