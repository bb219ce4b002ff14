// Stands in for kotlin.reflect.KClass under its minified name.
package unnamed;

import kotlin.reflect.KClass;

/** A Kotlin class reference. */
public interface th0<T> extends KClass<T> {
}
