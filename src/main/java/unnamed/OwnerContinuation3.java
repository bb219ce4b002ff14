/*
 * Resumption object for SuspendOwner.resume: invokeSuspend records the value in result, ORs
 * Integer.MIN_VALUE into labelBits, then calls resume again with three nulls and this
 * continuation.
 */
package unnamed;

public final class OwnerContinuation3 extends ts0 {
    public Object result;
    public int labelBits;
    public final SuspendOwner owner;

    public OwnerContinuation3(SuspendOwner suspendOwner, ts0 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, this);
    }
}
