// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under its minified name; it is that interface.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Describes the structure of a serializable type. */
public interface d06 extends SerialDescriptor {
}
