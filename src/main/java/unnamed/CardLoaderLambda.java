package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The producer of the batch screen's stored-card count: in cards mode it writes into the
 * produced state how many papers in scope have a stored card (ClipboardExportTask.refreshLibrary,
 * LibraryWorkTask 19).
 */
public final class CardLoaderLambda implements Function2<Object, Object, Object> {
    private final boolean cardsOnly;
    private final LibraryViewModel viewModel;
    private final List items;
    private final Context context;

    public CardLoaderLambda(boolean cardsOnly, LibraryViewModel viewModel, List items, Context context, Object continuation) {
        this.cardsOnly = cardsOnly;
        this.viewModel = viewModel;
        this.items = items;
        this.context = context;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return new ClipboardExportTask(context).refreshLibrary(cardsOnly, viewModel, items, (MutableStateBox) state,
                BatchScreenKt.continuationOf(continuation));
    }
}
