package unnamed;

import kotlin.jvm.functions.Function0;

/** A yes/no question a long call asks as it runs, told apart by kind: 11 never cancels the benchmark's translation. */
public final class IndexedListener implements Function0<Boolean> {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        if (this.kind == 11) {
            return Boolean.FALSE;
        }
        throw new IllegalStateException("no listener of kind " + this.kind);
    }
}
