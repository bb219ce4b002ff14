// Stands in under a made-up name for Kotlin's throw after a value of type Nothing: kotlin.KotlinNothingValueException.
package unnamed;

import java.util.Iterator;
import kotlin.KotlinNothingValueException;

/** The failure after reading an element of a list whose elements have type Nothing. */
public final class CommonOps {
    private CommonOps() {
    }

    /** Takes the next element of iterator and returns the exception to throw for it. */
    public static KotlinNothingValueException elementError(Iterator iterator) {
        iterator.next();
        return new KotlinNothingValueException();
    }
}
