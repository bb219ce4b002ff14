package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A completion handler picked by kind. Kind 5 calls a Function0 whatever the job ended with. */
public final class ResultCallback implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Throwable cause) {
        switch (this.kind) {
            case 5:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no result callback of kind " + this.kind);
        }
    }
}
