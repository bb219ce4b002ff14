package unnamed;

import java.io.Serializable;
import kotlinx.coroutines.sync.Semaphore;

public final class SuspendContinuation3 extends ts0 {
   public Object pendingValue;
   public final Host owner;
   public Semaphore pendingSession;
   public int suspendFlags;
   public Serializable pendingPayload;
   public DrawFunction pendingCallback;
   public Request pendingRequest;
   public Object resumeResult;

   public SuspendContinuation3(Host owner, ts0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.resumeResult = result;
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.resume(null, null, this);
   }
}
