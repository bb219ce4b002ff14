package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A bound function reference (receiver::name) whose call kind picks: 9 is
 * ColorInverter.smartInverted, of one argument; 7 is SearchMatcher.animationsOff, of none.
 */
public final class MethodRef extends BoundReference implements Function1<Object, Object>, Function0<Object> {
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

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7:
                return ((SearchMatcher) this.receiver).animationsOff();
            default:
                throw new IllegalStateException("no method reference of kind " + this.kind);
        }
    }
}
