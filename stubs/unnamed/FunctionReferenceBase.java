// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a made-up name, in its unbound form
// (::name with no receiver): a BoundReference whose receiver is CallableReference.NO_RECEIVER.
package unnamed;

import kotlin.jvm.internal.CallableReference;

/** A function reference without a receiver; subclasses give invoke. */
public abstract class FunctionReferenceBase extends BoundReference {

    /**
     * arity is the number of the function's arguments, owner the class that declares name,
     * signature the JVM signature of name and flags the compiler's reference flags.
     */
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, CallableReference.NO_RECEIVER, name, signature);
    }

    /** The bound form (receiver::name): the reference calls name on receiver. */
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
