package unnamed;

/**
 * A one-argument callback on one state. Kind 13 takes the answer to the notification prompt and,
 * granted or not, runs the action that the state held while it was asked (TaggedLambda 25), then
 * forgets it.
 */
public final class StateHandler implements ValueHandler {
    public final MutableValue state;
    public final int kind;

    public StateHandler(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 13:
            default:
                Object held = state.getValue();
                state.setValue(null);
                if (held instanceof kotlin.jvm.functions.Function0) {
                    ((kotlin.jvm.functions.Function0) held).invoke();
                }
                return ca7.a;
        }
    }
}
