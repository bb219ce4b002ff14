// Stands in for kotlinx.serialization's ReaderJsonLexer under a made-up name; it is that lexer.
package unnamed;

import kotlinx.serialization.json.internal.ReaderJsonLexer;

/** Reads JSON tokens from a CharSourceHolder, buffer at a time. */
public final class JsonLexer extends ReaderJsonLexer {
    public JsonLexer(CharSourceHolder source, char[] buffer) {
        super(source, buffer);
    }
}
