/*
 * Wraps the batch cancel action as a no-argument function: invoking it calls
 * BatchScreenKt.cancelBatch with the captured registry, scope and cancelling holder, then returns
 * Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The cancel button of the batch screen: asks the running job to stop. */
public final class CancelActionLambda implements Function0<Object> {
    private final ImportRegistries.Registry registry;
    private final Scope scope;
    private final MutableValue cancelling;
    private final Context context;

    public CancelActionLambda(ImportRegistries.Registry registry, Scope scope, MutableValue cancelling, Context context) {
        this.registry = registry;
        this.scope = scope;
        this.cancelling = cancelling;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // How the job is stopped and how the cancelling holder is updated are both decided inside
        // cancelBatch.
        BatchScreenKt.cancelBatch(registry, scope, cancelling);
        return Unit.INSTANCE;
    }
}
