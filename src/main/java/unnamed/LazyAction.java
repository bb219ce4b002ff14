package unnamed;

/**
 * A callback on the lazily made source picker. Kind 0 gives the picker's picked-id state (the
 * initializer of the lazy open-folder state); kind 1 closes the picker if it was ever made.
 */
public final class LazyAction implements Action {
    public final LazyValue picker;
    public final int kind;

    public LazyAction(LazyValue picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ((SourcePicker) picker.getValue()).picked;
            case 1:
                if (picker.isInitialized()) {
                    ((SourcePicker) picker.getValue()).close();
                }
                return ca7.a;
            default:
                throw new IllegalStateException("No lazy action of kind " + kind);
        }
    }
}
