package unnamed;

import kotlin.jvm.functions.Function0;

/** A flag's value before the app installs the reader of its real state. */
public final class FlagSupplier implements Function0<Object> {
    /** 18: whether the on-device translation check has passed, false until it is installed. */
    public final int kind;

    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 18:
                return Boolean.FALSE;
            default:
                throw new IllegalStateException("no flag variant " + this.kind);
        }
    }
}
