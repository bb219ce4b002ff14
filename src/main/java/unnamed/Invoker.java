package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * No-argument actions selected by kind around one captured target. Kind 10 is a semantics click
 * action: it runs the target callback and reports the click as handled.
 */
public final class Invoker implements Function0<Object> {
    public final int kind;
    public final Object target;

    public Invoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 10:
                ((Function0<?>) this.target).invoke();
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
