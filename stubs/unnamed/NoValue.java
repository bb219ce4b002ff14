// Stand-in for kotlin.Unit under a made-up name, where the library screen uses it as the key of an
// effect that runs once. Callers hold it in variables of type NoValue, so it is an instance of this
// class; Effects hands it on to the runtime as kotlin.Unit.INSTANCE.
package unnamed;

import kotlin.Unit;

/** The one "no value" key. */
public final class NoValue {

    /** The only instance. */
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
