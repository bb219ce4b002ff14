/*
 * Continuation frame for OwnerHolder.resolve: each resume stores the result, sets the top state
 * bit, and calls resolve again with null arguments and this frame.
 */
package unnamed;

public final class OwnerContinuation2 extends ContinuationBase {
   public PendingBlock pending;
   public Document document;
   public Object result;
   public int stateBits;
   public final OwnerHolder owner;

   public OwnerContinuation2(OwnerHolder owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.resolve(null, null, this);
   }
}
