/*
 * Turns the batch screen's top-bar actions into a Function2 that the composition calls with
 * (composer, changed). invoke passes the captured screen state to BatchScreenKt.BatchTopActions
 * and returns Unit. The composer it gets may be a cx1 wrapper or a plain Composer, and real
 * unwraps it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable body of the batch screen's top bar actions: start the job, or cancel it while it runs. */
public final class TopBarLambda implements Function2<Object, Object, Object> {
    private final ImportStatus pending;
    private final Function0 onClose;
    private final File result;
    private final BatchKind mode;
    private final Function0 onCancel;
    private final Context context;
    private final List papers;
    private final MutableValue cancelling;
    /**
     * invoke casts this to MutableState2, so it must be one.
     */
    private final MutableValue scopeState;

    public TopBarLambda(ImportStatus pending, Function0 onClose, File result, BatchKind mode, Function0 onCancel,
            Context context, List papers, MutableValue cancelling, MutableValue scopeState) {
        this.pending = pending;
        this.onClose = onClose;
        this.result = result;
        this.mode = mode;
        this.onCancel = onCancel;
        this.context = context;
        this.papers = papers;
        this.cancelling = cancelling;
        this.scopeState = scopeState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The incoming changed value is not passed on; BatchTopActions always gets 0.
        BatchScreenKt.BatchTopActions(pending, mode, onCancel, context, papers, cancelling, (MutableState2) scopeState,
                real(composer), 0);
        return Unit.INSTANCE;
    }

    /**
     * A cx1 gives its inner Composer. Anything that is neither a cx1 nor a Composer throws
     * ClassCastException.
     */
    static Composer real(Object composer) {
        return composer instanceof cx1 ? ((cx1) composer).getComposer() : (Composer) composer;
    }
}
