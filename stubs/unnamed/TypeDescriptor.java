// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under a made-up name; it is that interface.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Describes the structure of a serializable type. */
public interface TypeDescriptor extends SerialDescriptor {
}
