package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The source picker dialog of the library. */
public final class FolderPickers {
    private FolderPickers() {
    }

    /**
     * Shows the picker over state: a row tap goes to onSelect, done to onConfirm (with the picked
     * id), cancel to onDismiss and then onHide.
     */
    public static void picker(ValueHandler onSelect, BiCallback onConfirm, Action onHide, FolderPickerState state,
            Action onDismiss, cx1 composer, int changed) {
        LibraryScreenPartsKt.SourcePickerDialog(state, state.sourceId, (Function1) onSelect,
                (Function1<String, Unit>) id -> {
                    onConfirm.invoke(id, state);
                    return Unit.INSTANCE;
                },
                (Function0<Unit>) () -> {
                    onDismiss.invoke();
                    onHide.invoke();
                    return Unit.INSTANCE;
                }, composer.getComposer(), 0);
    }
}
