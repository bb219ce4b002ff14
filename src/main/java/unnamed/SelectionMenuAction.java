package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The text toolbar actions of a selection container, selected by kind: 7 copies the selection,
 * 9 selects all of the container's text, and 8 tells whether the toolbar closes after select all
 * (it stays open only while it is shown in touch mode).
 */
public final class SelectionMenuAction implements Function0<Object> {
    public final SelectionManager selectionManager;
    public final int kind;

    public SelectionMenuAction(SelectionManager selectionManager, int kind) {
        this.selectionManager = selectionManager;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SelectionManager manager = this.selectionManager;
        switch (this.kind) {
            case 7:
                manager.copy();
                return kotlin.Unit.INSTANCE;
            case 8:
                return !manager.getShowToolbar() || !manager.isInTouchMode();
            case 9:
                manager.selectAll();
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("No selection menu action of kind " + this.kind);
        }
    }
}
