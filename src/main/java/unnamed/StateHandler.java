package unnamed;

/**
 * A one-argument callback on one state. Kind 13 takes the result of the activity an export was
 * handed to and clears the pending export, whatever the result.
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
                state.setValue(null);
                return ca7.a;
        }
    }
}
