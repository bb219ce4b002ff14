// Stands in for kotlinx.serialization.descriptors.SerialKind under a made-up name; it wraps the
// real one (a sealed class).
package unnamed;

/** The kind of a serial descriptor (class, list, primitive...). */
public final class SerialKind {
    public final kotlinx.serialization.descriptors.SerialKind kind;

    public SerialKind(kotlinx.serialization.descriptors.SerialKind kind) {
        this.kind = kind;
    }
}
