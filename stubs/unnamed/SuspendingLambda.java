// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under a made-up name: the SuspendLambda
// stand-in, itself a ContinuationRef, whose create takes and gives ContinuationRefs.
package unnamed;

/** A suspend lambda of arity parameters that completes into a ContinuationRef. */
public abstract class SuspendingLambda extends SuspendLambda implements ContinuationRef {
    public SuspendingLambda(int arity, ContinuationRef completion) {
        super(arity, completion);
    }

    /** A fresh instance for value that completes into completion. */
    public abstract ContinuationRef create(Object value, ContinuationRef completion);
}
