package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A callback that takes what it is given and does nothing with it, for callers that need one. */
public final class IndexedCallback implements Function1<Object, Object> {
    /** The variant number: 9 is ReadingModeExporter's default callback, 14 the benchmark's progress callback. */
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 9:
            case 14:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no callback variant " + this.kind);
        }
    }
}
