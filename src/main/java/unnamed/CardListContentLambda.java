/*
 * Calling it draws the batch screen's content by forwarding its captured values and the composer
 * to BatchScreenKt.BatchContent; it keeps no state of its own beyond what its constructor was
 * given.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the batch screen's content: the scope choice, the counts and the card export. */
public final class CardListContentLambda implements Function2<Object, Object, Object> {
    private final ImportStatus pending;
    private final BatchKind mode;
    private final File result;
    private final Context context;
    private final boolean hasSelection;
    private final LibraryViewModel viewModel;
    private final boolean hasFocusedFolder;
    private final boolean cardsOnly;
    /**
     * On every call dialogTaskState and scopeState are cast to MutableState2, so each must hold
     * that type or invoke throws ClassCastException.
     */
    private final MutableValue dialogTaskState;
    private final MutableValue scopeState;
    private final List papers;
    private final MutableValue storedCards;
    private final List cardItems;

    public CardListContentLambda(ImportStatus pending, BatchKind mode, File result, Context context, boolean hasSelection,
            LibraryViewModel viewModel, boolean hasFocusedFolder, boolean cardsOnly, MutableValue dialogTaskState,
            MutableValue scopeState, List papers, MutableValue storedCards, List cardItems) {
        this.pending = pending;
        this.mode = mode;
        this.result = result;
        this.context = context;
        this.hasSelection = hasSelection;
        this.viewModel = viewModel;
        this.hasFocusedFolder = hasFocusedFolder;
        this.cardsOnly = cardsOnly;
        this.dialogTaskState = dialogTaskState;
        this.scopeState = scopeState;
        this.papers = papers;
        this.storedCards = storedCards;
        this.cardItems = cardItems;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer goes through TopBarLambda.real first, changed is not passed on, and 0 fills
        // the last two int arguments; papers, storedCards and cardItems go on as given.
        BatchScreenKt.BatchContent(pending, viewModel, context, hasSelection, hasFocusedFolder, cardsOnly,
                (MutableState2) dialogTaskState, (MutableState2) scopeState, papers, storedCards, cardItems,
                TopBarLambda.real(composer), 0, 0);
        // Returns Unit, since this Function2 body has no result of its own.
        return Unit.INSTANCE;
    }
}
