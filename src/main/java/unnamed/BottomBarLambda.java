/*
 * Lets Compose call the batch screen's bottom bar as a two-argument function. The constructor
 * binds the import status, registry, result file and close callback. invoke hands them on to
 * BatchScreenKt.BatchBottomBar with the composer unwrapped through TopBarLambda.real.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable body of the batch screen's bottom bar, kind 9: the job's progress or its output. */
public final class BottomBarLambda implements Function2<Object, Object, Object> {
    private final ImportStatus pending;
    private final ImportRegistries.Registry registry;
    private final File result;
    private final Function0 onClose;
    public final int kind;

    public BottomBarLambda(ImportStatus pending, ImportRegistries.Registry registry, File result, Function0 onClose, int kind) {
        this.pending = pending;
        this.registry = registry;
        this.result = result;
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 9 has a body; any other kind throws on the first call.
        if (kind != 9) {
            throw new IllegalStateException("No bottom bar of kind " + kind);
        }
        // The incoming changed value is not passed on; 0 goes in its place.
        BatchScreenKt.BatchBottomBar(pending, registry, result, onClose, TopBarLambda.real(composer), 0);
        return Unit.INSTANCE;
    }
}
