// Stand-in for kotlinx.serialization.descriptors.StructureKind's collection kinds under a made-up
// name, as the JSON encoding helpers compare with them.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

/** The descriptor kinds of collections. */
public final class CollectionKinds {

    /** StructureKind.LIST. */
    public static final StructureKind LIST = StructureKind.LIST.INSTANCE;

    /** StructureKind.MAP. */
    public static final StructureKind MAP = StructureKind.MAP.INSTANCE;

    private CollectionKinds() {
    }
}
