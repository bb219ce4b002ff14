// Stand-in under a minified name for a one-argument lambda over a state, told apart by kind: 1 and 2
// keep the size they are given (an mg2) in the state, 8 hands its argument to the function the state holds (the latest of rememberUpdatedState).
package unnamed;

import kotlin.jvm.functions.Function1;

/** A function of one argument over a state. */
public final class k25 implements pv1 {
    public final po3 state;
    public final int kind;

    public k25(po3 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 1 || this.kind == 2) {
            // onSizeChanged of an image: the state keeps the size.
            this.state.setValue(value);
            return ca7.a;
        }
        if (this.kind == 8) {
            return ((Function1) this.state.getValue()).invoke(value);
        }
        throw new IllegalStateException("no k25 of kind " + this.kind);
    }
}
