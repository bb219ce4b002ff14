// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up name: the base of the
// app's suspend lambdas. It is xi6, the same class under its minified name.
package unnamed;

/** A suspend lambda of the given arity (the continuation not counted). */
public abstract class SuspendLambdaBase extends xi6 {

    /** A lambda taking arity arguments; completion is null for the lambda object itself. */
    public SuspendLambdaBase(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
