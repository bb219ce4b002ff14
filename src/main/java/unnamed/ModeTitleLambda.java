package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable body of the batch screen's title, kind 4: the title of the job kind. */
public final class ModeTitleLambda implements Function2<Object, Object, Object> {
    public final int kind;
    private final BatchKind mode;

    public ModeTitleLambda(int kind, BatchKind mode) {
        this.kind = kind;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 4) {
            throw new IllegalStateException("No title of kind " + kind);
        }
        BatchScreenKt.BatchTitle(mode, TopBarLambda.real(composer), 0);
        return Unit.INSTANCE;
    }
}
