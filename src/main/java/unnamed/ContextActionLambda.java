package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Takes the result of the batch screen's task dialog. Kind 10: the card export finished; the
 * file it wrote is announced and the screen closes.
 */
public final class ContextActionLambda implements ActionCallback {
    private final Function0 onClose;
    private final LibraryViewModel viewModel;
    private final Context context;
    public final int kind;

    public ContextActionLambda(Function0 onClose, LibraryViewModel viewModel, Context context, int kind) {
        this.onClose = onClose;
        this.viewModel = viewModel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        if (kind != 10) {
            throw new IllegalStateException("No task result action of kind " + kind);
        }
        BatchScreenKt.finishCardExport(result, viewModel, context, onClose);
        return Unit.INSTANCE;
    }
}
