// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under a made-up name: a function
// reference bound to a receiver (such as Reader::read). It is an sk2, the minified name of the
// same class, so the two names are one type.
package unnamed;

/** A bound function reference; subclasses read the bound receiver as this.receiver. */
public abstract class BoundFunctionReference extends sk2 {

    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
