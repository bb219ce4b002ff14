// Stands in for kotlinx.serialization's JavaStreamSerialReader under a made-up name: the reader
// that a JSON lexer reads characters from.
package unnamed;

import kotlinx.serialization.json.internal.InternalJsonReader;

/** Hands the characters of reader to a JsonLexer. */
public final class CharSourceHolder implements InternalJsonReader {
    public StreamCharReader reader;

    @Override
    public int read(char[] buffer, int offset, int length) {
        return reader.read(buffer, offset, length);
    }
}
