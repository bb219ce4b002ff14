// Stands in for kotlinx.serialization.json.DecodeSequenceMode under a made-up name, in its order.
package unnamed;

/** How the values of a JSON stream are laid out. */
public enum SequenceFormat {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT
}
