package unnamed;

/**
 * A button action of the reaction row on a swipeable item. Kind 0 adds a reaction to the item,
 * kind 1 takes one back; either closes the row by clearing its state.
 */
public final class ReactionAction implements nv1 {
    public final String key;
    public final MutableStateBox state;
    public final ReactionSync sync;
    public final int kind;

    public ReactionAction(String key, MutableStateBox state, ReactionSync sync, int kind) {
        this.key = key;
        this.state = state;
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                sync.react(key);
                break;
            case 1:
                sync.withdraw(key);
                break;
            default:
                throw new IllegalStateException("No reaction action of kind " + kind);
        }
        state.setValue(null);
        return ca7.a;
    }
}
