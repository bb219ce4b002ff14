// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under a made-up name: a function
// reference bound to a receiver (such as Reader::read). It extends the real CallableReference,
// which keeps the receiver, owner, name and signature; the arity is kept here.
package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.reflect.KCallable;

/** A bound function reference; subclasses read the bound receiver as this.receiver. */
public abstract class BoundFunctionReference extends CallableReference {
    private final int arity;

    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    /** How many arguments the referenced function takes. */
    public int getArity() {
        return arity;
    }

    @Override
    protected KCallable computeReflected() {
        return this;
    }
}
