package unnamed;

/**
 * A no-argument callback on one state, told apart by kind. Kinds 6 and 12 hide the library's
 * source picker (the state holds whether it shows); kinds 7 and 11 clear the state; kind 13 is a
 * button row's cancel, which hides what the state shows.
 */
public final class StateAction implements Action, nv1 {
    public final MutableValue state;
    public final int kind;

    public StateAction(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
            case 12:
            case 13:
                state.setValue(Boolean.FALSE);
                return ca7.a;
            case 7:
                // Dismisses what the state anchors: the layout coordinates it holds are dropped.
                state.setValue(null);
                return ca7.a;
            case 11:
                // Closes the dialog of the batch screen: the task it shows is dropped.
                state.setValue(null);
                return ca7.a;
            default:
                throw new IllegalStateException("No state action of kind " + kind);
        }
    }
}
