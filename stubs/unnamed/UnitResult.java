// Stands in for kotlin.Unit under a made-up name: the value that functions without a result return.
package unnamed;

import kotlin.Unit;

/** Holder of the Unit value. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
