package unnamed;

/** The tap on the drawer's new-collection row (kind 17): sets the dialog state to true. */
public final class CreateCollectionLambda implements nv1 {
    public final MutableStateBox dialogState;
    public final int kind;

    public CreateCollectionLambda(MutableStateBox dialogState, int kind) {
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        if (kind != 17) {
            throw new IllegalStateException("No create action of kind " + kind);
        }
        dialogState.setValue(Boolean.TRUE);
        return ca7.a;
    }
}
