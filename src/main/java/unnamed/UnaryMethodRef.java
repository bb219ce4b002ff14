package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument method, as Kotlin compiles `receiver::method`: a real
 * function reference whose invoke calls the method its kind names. Kind 9 is
 * PageFinder.openPage(prompt), which the page search calls with the prompt typed.
 */
public final class UnaryMethodRef extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public UnaryMethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                return ((PageFinder) getBoundReceiver()).openPage((String) value);
            default:
                throw new IllegalStateException("No one-argument method of kind " + kind);
        }
    }
}
