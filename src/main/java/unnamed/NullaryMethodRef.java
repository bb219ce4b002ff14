package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a method of no arguments, as Kotlin compiles `receiver::method`: a real
 * function reference whose invoke calls the method its kind names. Kind 25 is
 * PageFinder.announceNotFound(), which the page search calls when no page answers to the prompt.
 */
public final class NullaryMethodRef extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public NullaryMethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 25:
                ((PageFinder) getBoundReceiver()).announceNotFound();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No method of no arguments of kind " + kind);
        }
    }
}
