package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The card export task of the batch screen, a suspend function of its continuation. Kind 0
 * collects the stored cards of the papers into one file and returns it (null when none has a
 * card).
 */
public final class CardExportLambda implements DrawFunction {
    private final LibraryViewModel viewModel;
    private final List items;
    private final Context context;
    public final int kind;

    public CardExportLambda(LibraryViewModel viewModel, List items, Context context, Object continuation, int kind) {
        this.viewModel = viewModel;
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        if (kind != 0) {
            throw new IllegalStateException("No card export of kind " + kind);
        }
        return BatchScreenKt.exportCards(items, context, BatchScreenKt.continuationOf(continuation));
    }
}
