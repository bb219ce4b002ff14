package unnamed;

import kotlin.jvm.functions.Function0;

/** A value handed over when invoked, picked by kind; kind 6 hands over a pending request. */
public final class DeferredAction implements Function0<Object> {
    public final int kind;
    public final Object value;

    public DeferredAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return (PendingApiRequest) value;
            default:
                throw new IllegalArgumentException("no action of kind " + kind);
        }
    }
}
