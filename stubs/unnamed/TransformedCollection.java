// Stands in for a mutable mapped view of a collection (Kotlin's collection copies) under a
// made-up name.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

/** A view of backing whose elements are passed through mapper; removal reaches backing. */
public final class TransformedCollection extends AbstractCollection {
    public final Collection backing;
    public final Function1 mapper;

    public TransformedCollection(Collection backing, Function1 mapper) {
        this.backing = backing;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }

    @Override
    public int size() {
        return this.backing.size();
    }
}
