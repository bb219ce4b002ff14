package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restarts Composables.CardList with the arguments of its last call. Kind 0 is registered by the
 * early return of the export dialog, kind 1 by the normal exit; both run the same call.
 */
public final class CardListRestart implements Function2<Object, Object, Object> {
    private final LibraryViewModel viewModel;
    private final BatchKind mode;
    private final Function0 onClose;
    private final int changed;
    public final int kind;

    public CardListRestart(LibraryViewModel viewModel, BatchKind mode, Function0 onClose, int changed, int kind) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.onClose = onClose;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedNow) {
        switch (kind) {
            case 0:
            case 1:
                Composables.CardList(viewModel, mode, onClose, (ComposeScope) composer, ChangedFlags.update(changed | 1));
                return ca7.a;
            default:
                throw new IllegalStateException("No card list restart of kind " + kind);
        }
    }
}
