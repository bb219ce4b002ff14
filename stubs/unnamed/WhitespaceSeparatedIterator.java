// Stands in for kotlinx.serialization's JsonIteratorWsSeparated (package-private) under a made-up name; it
// makes the real iterator and hands on to it.
package unnamed;

/** Decodes values separated by whitespace, one value a step. */
public final class WhitespaceSeparatedIterator extends ReflectedJsonIterator {
    public WhitespaceSeparatedIterator(JsonFormat json, JsonLexer lexer, Serializer serializer) {
        super("JsonIteratorWsSeparated", json, lexer, serializer);
    }
}
