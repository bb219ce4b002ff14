package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument blocks chosen by kind. Kind 19 is the default layer block of a placed child: it
 * leaves the child's graphics layer as it is.
 */
public final class RenameActions implements Function1<Object, Unit> {
    public final int kind;

    public RenameActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 19:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no block of kind " + kind);
        }
    }
}
