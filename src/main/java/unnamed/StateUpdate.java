package unnamed;

/**
 * The app's one-argument lambdas that capture a key, selected by kind. Kind 24 tells whether a
 * SourcePiece came from the block with that key.
 */
public final class StateUpdate implements pv1 {
    public final String key;
    public final int kind;

    public StateUpdate(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 24:
                return ((SourcePiece) obj).key.equals(this.key);
            default:
                throw new IllegalStateException("No body for kind " + this.kind);
        }
    }
}
