// Stand-in for kotlinx.serialization.descriptors.SerialKind's own kinds (CONTEXTUAL and ENUM) under
// a made-up name, as the JSON encoding helpers compare with them.
package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/** The descriptor kinds that are neither structures nor primitives. */
public final class SpecialKinds {

    /** SerialKind.CONTEXTUAL. */
    public static final SerialKind CONTEXTUAL = SerialKind.CONTEXTUAL.INSTANCE;

    /** SerialKind.ENUM. */
    public static final SerialKind ENUM = SerialKind.ENUM.INSTANCE;

    private SpecialKinds() {
    }
}
