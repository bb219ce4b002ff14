package unnamed;

/** Sets a state to the value it is given. */
public final class StateSetterLambda implements pv1 {
    private final po3 state;

    public StateSetterLambda(po3 state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        state.setValue(value);
        return ca7.a;
    }
}
