/*
 * Calls through a bound reference by switching on the kind chosen at construction, and casts the
 * receiver only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A bound function reference (receiver::name) whose call kind picks: 7 is SearchMatcher.animationsOff, of none. */
public final class MethodRef extends BoundReference implements Function0<Object> {
    /**
     * Not checked in the constructor, so an unknown kind fails only on invoke, with
     * IllegalStateException.
     */
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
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
