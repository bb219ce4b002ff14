// Stand-in for kotlin.Unit under a made-up name: the value that no-argument callbacks return when
// they have nothing to return. Callers hold it in variables of type UnitValue, so it is an
// instance of this class rather than kotlin.Unit.INSTANCE itself; it prints as Unit does.
package unnamed;

import kotlin.Unit;

/** The one "no value" result of callbacks. */
public final class UnitValue {

    /** The only instance. */
    public static final UnitValue INSTANCE = new UnitValue();

    /** The same instance, under the name some callers use. */
    public static final UnitValue instance = INSTANCE;

    private UnitValue() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
