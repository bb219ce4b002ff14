// Stand-in for the constants of kotlinx.serialization.json.internal.WriteMode under a made-up name,
// as the JSON encoding helpers return them.
package unnamed;

import kotlinx.serialization.json.internal.WriteMode;

/** How JSON writes a structure. */
public final class EncodingMode {

    /** WriteMode.OBJ: an object of named elements. */
    public static final WriteMode OBJ = WriteMode.OBJ;

    /** WriteMode.LIST: an array. */
    public static final WriteMode LIST = WriteMode.LIST;

    /** WriteMode.MAP: an object of map entries. */
    public static final WriteMode MAP = WriteMode.MAP;

    /** WriteMode.POLY_OBJ: a polymorphic object with its type. */
    public static final WriteMode POLY_OBJ = WriteMode.POLY_OBJ;

    private EncodingMode() {
    }
}
