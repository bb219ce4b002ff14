package unnamed;

/** A one-argument callback that stores what it gets in a state; kind 4 stores layout coordinates. */
public final class StateUpdater implements DrawFunction {
    public final MutableValue state;
    public final int kind;

    public StateUpdater(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 4) {
            throw new IllegalStateException("No state updater of kind " + kind);
        }
        state.setValue(value);
        return ca7.a;
    }
}
