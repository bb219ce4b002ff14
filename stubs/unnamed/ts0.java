// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name. It extends
// ContinuationBase, the same class under its made-up name, so one state object passes both names.
package unnamed;

/** The continuation of one call of a suspend function, resumed through invokeSuspend. */
public abstract class ts0 extends ContinuationBase {

    /** A continuation that completes into completion and runs in its context. */
    public ts0(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
