package unnamed;

public final class RemoveItemAction implements NoArgFunction {
    public final RemovableItems spanIndex;
    public final int index;

    public RemoveItemAction(RemovableItems spanIndex, int i) {
        this.spanIndex = spanIndex;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        RemovableItems spanIndex = this.spanIndex;
        int i = this.index;
        if (i >= 0) {
            if (i < spanIndex.getItems().size()) {
                spanIndex.removeAt(i);
            }
        } else {
            spanIndex.getClass();
        }
        return UnitValue.INSTANCE;
    }
}
