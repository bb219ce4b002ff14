// Stands in for kotlinx.serialization's JsonIteratorArrayWrapped (package-private) under a made-up name; it
// makes the real iterator and hands on to it.
package unnamed;

/** Decodes the values of one JSON array, whose opening bracket is already read, one value a step. */
public final class ArrayWrappedIterator extends ReflectedJsonIterator {
    public ArrayWrappedIterator(JsonFormat json, JsonLexer lexer, Serializer serializer) {
        super("JsonIteratorArrayWrapped", json, lexer, serializer);
    }
}
