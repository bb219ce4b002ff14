// Stand-in for kotlin.Unit under its minified name: the value that lambdas return when they have
// nothing to return. Callers hold it in variables of type ca7, so it is an instance of this class
// rather than kotlin.Unit.INSTANCE itself; it prints as Unit does.
package unnamed;

import kotlin.Unit;

/** The one "no value" result of lambdas and coroutine steps. */
public final class ca7 {

    /** The only instance. */
    public static final ca7 a = new ca7();

    private ca7() {
    }

    @Override
    public String toString() {
        return Unit.INSTANCE.toString();
    }
}
