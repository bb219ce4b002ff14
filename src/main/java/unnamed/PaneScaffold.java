package unnamed;

import java.util.List;

/** Lays the reader's panes out side by side. */
public final class PaneScaffold {
    private PaneScaffold() {
    }

    /**
     * A row filling modifier with one body per pane of order, each run by content with the row
     * scope and the pane; holder keeps each pane's saved state under its name.
     */
    public static void show(List order, ValueHolder2 holder, CoroutineOwner modifier, um0 content, cx1 composer, int changed) {
        ReaderPanesKt.PaneRow(order, holder.holder, modifier, content, composer.getComposer(), 0);
    }
}
