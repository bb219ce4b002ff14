package unnamed;

import java.util.function.BiFunction;

/** Merges two map values by adding them (kind 0: ints). */
public final class SumMerger implements BiFunction<Object, Object, Object> {
    private final int kind;

    public SumMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object first, Object second) {
        return ((Number) first).intValue() + ((Number) second).intValue();
    }
}
