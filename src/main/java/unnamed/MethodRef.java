package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound function reference of one argument (receiver::name) whose call kind picks: 9 is
 * ColorInverter.smartInverted.
 */
public final class MethodRef extends BoundReference implements Function1<Object, Object> {
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 9:
                return ((ColorInverter) this.receiver).smartInverted(((Number) arg).intValue());
            default:
                throw new IllegalStateException("no method reference of kind " + this.kind);
        }
    }
}
