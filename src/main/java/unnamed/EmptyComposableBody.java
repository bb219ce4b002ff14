package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The body of a composable lambda that no caller reads and whose content nothing shows: it only
 * takes part in the composer's skipping and emits nothing. kind tells which lambda of its file it
 * stands for.
 */
public abstract class EmptyComposableBody implements Function2<Object, Object, Object> {
    public final int kind;

    protected EmptyComposableBody(int kind) {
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
