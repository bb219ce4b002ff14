package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A no-argument action, picked by kind. Kind 26 is a client plugin's close step, which has nothing to do. */
public final class PaddleChecker implements Function0<Unit> {
    public final int kind;

    public PaddleChecker(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 26:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
