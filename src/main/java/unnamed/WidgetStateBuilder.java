package unnamed;

/** Builds a WidgetState; a built state is copied before the next change. */
public final class WidgetStateBuilder extends MessageBuilder {
    public WidgetStateBuilder(WidgetState state) {
        super(state);
    }

    @Override
    protected Object copy(Object message) {
        WidgetState state = new WidgetState();
        state.entry = ((WidgetState) message).entry;
        return state;
    }
}
