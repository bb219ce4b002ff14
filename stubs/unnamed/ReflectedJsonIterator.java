// Base of the stand-ins for kotlinx.serialization's package-private JSON sequence iterators
// (ArrayWrappedIterator, WhitespaceSeparatedIterator): it makes the real iterator and hands on to it.
package unnamed;

import java.lang.reflect.Constructor;
import java.util.Iterator;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.ReaderJsonLexer;

/** One of kotlinx.serialization's iterators over decoded values, made by its class name. */
abstract class ReflectedJsonIterator implements Iterator<Object> {
    private final Iterator<Object> real;

    ReflectedJsonIterator(String className, JsonFormat json, JsonLexer lexer, Serializer serializer) {
        try {
            Constructor<?> constructor = Class.forName("kotlinx.serialization.json.internal." + className)
                    .getDeclaredConstructor(Json.class, ReaderJsonLexer.class, DeserializationStrategy.class);
            constructor.setAccessible(true);
            this.real = (Iterator<Object>) constructor.newInstance(json.json, lexer, serializer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
