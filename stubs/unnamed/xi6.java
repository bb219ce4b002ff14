// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: the base of
// the app's suspend lambdas, whose invokeSuspend runs the body. It is that class, so its objects
// pass straight into kotlinx.coroutines and Kotlin suspend functions.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** A suspend lambda of the given arity (the continuation not counted). */
public abstract class xi6 extends SuspendLambda {

    /** A lambda taking arity arguments; completion is null for the lambda object itself. */
    public xi6(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
