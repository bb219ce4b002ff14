package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect body of the batch screen that follows its job, kind 4: it records whether a
 * job is running and, once the job it saw has ended, clears the job's cancel request.
 */
public final class ProgressEffectLambda implements Function2<Object, Object, Object> {
    private final ImportStatus pending;
    private final File result;
    private final BatchKind mode;
    private final Function0 onCancel;
    private final MutableValue pendingShown;
    public final int kind;

    public ProgressEffectLambda(ImportStatus pending, File result, BatchKind mode, Function0 onCancel,
            MutableValue pendingShown, Object continuation, int kind) {
        this.pending = pending;
        this.result = result;
        this.mode = mode;
        this.onCancel = onCancel;
        this.pendingShown = pendingShown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 4) {
            throw new IllegalStateException("No progress effect of kind " + kind);
        }
        BatchScreenKt.followBatch(pending, ImportRegistries.forKind(mode), pendingShown);
        return Unit.INSTANCE;
    }
}
