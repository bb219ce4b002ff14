package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The bodies of ReaderBannersKt's composable lambdas of kind 28 and 29 (cachedLambdaD and cachedLambdaE). No caller reads
 * these lambdas and nothing shows their content, so each body only takes part in the composer's
 * skipping and emits nothing.
 */
public final class ComposableLambdaAlt implements Function2<Object, Object, Object> {
    public final int kind;

    public ComposableLambdaAlt(int kind) {
        this.kind = kind;
    }

    /** Runs the body with the composer wrapper and the changed flags. */
    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 scope = (cx1) composer;
        int flags = ((Integer) changed).intValue();
        if (!scope.R(flags & 1, (flags & 3) != 2)) {
            scope.U();
        }
        return ca7.a;
    }
}
