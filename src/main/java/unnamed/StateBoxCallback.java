package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function reading a state box, by kind. Kind 3 gives the layout coordinates held in the box,
 * which must have been set by the time it is called.
 */
public final class StateBoxCallback implements Function0<Object> {
    public final MutableStateBox state;
    public final int kind;

    public StateBoxCallback(MutableStateBox state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                Object coordinates = this.state.getValue();
                if (coordinates == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                return coordinates;
            }
            default:
                throw new IllegalStateException("no state box callback of kind " + this.kind);
        }
    }
}
