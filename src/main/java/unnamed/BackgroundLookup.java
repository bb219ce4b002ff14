package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that looks something up off the main thread, the kind picking what. Kind 26
 * looks up the current state of a document loader's file: its DocumentFile, or null when the
 * lookup fails.
 */
public final class BackgroundLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final int kind;

    public BackgroundLookup(Object first, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackgroundLookup(this.first, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundLookup) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 26: {
                DocumentLoader loader = (DocumentLoader) this.first;
                try {
                    return loader.getSource().load();
                } catch (Throwable e) {
                    // A file that cannot be looked up counts as missing.
                    return null;
                }
            }
            default:
                throw new IllegalStateException("no lookup of kind " + this.kind);
        }
    }
}
