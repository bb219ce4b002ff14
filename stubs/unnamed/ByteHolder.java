// Stands in for kotlin.jvm.internal.Ref.ObjectRef under a made-up name: a box that a lambda writes
// a value into for its caller.
package unnamed;

/** A mutable box of one value. */
public final class ByteHolder {
    public Object value;
}
