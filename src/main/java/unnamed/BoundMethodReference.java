/*
 * Lets a bound method reference be called as a one-argument function. FunctionReferenceImpl keeps
 * the receiver, owner, name and signature, and invoke picks the target method by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A method reference bound to its receiver; kind 3 is PageCiter::cite. */
public final class BoundMethodReference extends FunctionReferenceImpl implements Function1 {
    private final int kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 3:
                // The boxed argument is read as any Number and narrowed to int, so a long or
                // double page is truncated before cite gets it.
                return ((PageCiter) getBoundReceiver()).cite(((Number) argument).intValue());
            default:
                throw new IllegalStateException("Unknown reference " + kind);
        }
    }
}
