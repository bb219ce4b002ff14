// Stands in for kotlinx.serialization.KSerializer under a made-up name; it is that interface.
package unnamed;

import kotlinx.serialization.KSerializer;

/** Writes values of T to a serial format and reads them back. */
public interface Serializer<T> extends KSerializer<T> {
}
