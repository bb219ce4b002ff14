/*
 * Extends ui2 as a coroutine that serves as both the completion continuation and the scope of its
 * own block. The constructor can register with the parent job, then stores the parent context
 * joined with this as k, which getContext and h both return. resumeWith wraps a failure in wl0 and
 * passes the result to W. c0 sends the final state to the o0 or q0 hook that subclasses override.
 * r0 starts the block in a way chosen by the start mode's ordinal.
 */
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

// Base coroutine: attaches to the parent job of its context and completes with the coroutine's result.
public abstract class d0 extends ui2 implements rs0, yv0 {
  public final pv0 k;

  public d0(pv0 parentContext,
      boolean initParentJob, boolean active) {
    super(active);

    if (initParentJob) {
      S((ki2) parentContext.m0(t8a.m));
    }
    this.k = parentContext.j0(this);
  }

  @Override
  public final void R(CompletionHandlerException exception) {
    l3a.f(k, exception);
  }

  // Routes a failed completion to o0 and a successful one to q0.
  @Override
  public final void c0(Object state) {
    if (state instanceof wl0) {
      wl0 failed = (wl0) state;
      // handled is true only when failed's int field at wl0.b, read atomically, equals 1.
      o0(failed.a, dt.a.getIntVolatile(failed, wl0.b) == 1);
      return;
    }
    q0(state);
  }

  @Override
  public final pv0 getContext() {
    return k;
  }

  @Override
  public final pv0 h() { return k; }

  public void o0(Throwable cause, boolean handled) {}

  public void q0(Object value) {}

  @Override
  public final void resumeWith(Object result) {
    Throwable failure = ll5.a(result);
    if (failure != null) {
      result = new wl0(failure, false);
    }
    Object state = W(result);
    // When W returns vi2.b, the call ends without passing a state to k.
    if (state == vi2.b) {
      return;
    }
    k(state);
  }

  @Override
  public final String z() {
    return getClass().getSimpleName().concat(" was cancelled");
  }

  // Starts the block with this coroutine as completion, according to the start mode's ordinal.
  public final void r0(
      bw0 start, d0 receiver,
      dw1 block) {
    ca7 unit = ca7.a;
    switch (start.ordinal()) {
      // Ordinal 0 starts the block through p41.a; a throw during startup fails this coroutine and
      // is rethrown by resumeWithError.
      case 0:
        try {
          p41.a(fg9.d(fg9.a(receiver, this, block)),
                 unit);
          return;
        } catch (Throwable throwable) {
          ColorUtils.resumeWithError(this, throwable);
          throw null;
        }
      // Ordinal 1 never starts the block.
      case 1:
        return;
      case 2:
        block.getClass();
        fg9.d(fg9.a(receiver, this, block))
            .resumeWith(unit);
        return;
      // Ordinal 3 runs the block in place, with k installed by mw6.c and restored in finally. A
      // DispatchException is unwrapped to its h field before the coroutine fails, and a result
      // other than COROUTINE_SUSPENDED completes it immediately.
      case 3: {
        Object result;
        try {
          pv0 context_ = this.k;
          Object oldState = mw6.c(context_, null);
          try {
            if (!(block instanceof rx)) {
              result = fg9.g(block, receiver, this);
            } else {
              y77.c(2, block);
              result = block.invoke(receiver, this);
            }
          } finally {
            mw6.a(context_, oldState);
          }
        } catch (Throwable error) {
          Throwable cause = ((error instanceof DispatchException)
                                 ? ((DispatchException) error).h
                                 : error);
          Object failure = new kl5(cause);
          resumeWith(failure);
          return;
        }
        if (result != zv0.COROUTINE_SUSPENDED) {
          resumeWith(result);
        }
        return;
      }
      default:
        ProviderOptionsSupport.throwNoWhenBranchMatched();
        return;
    }
  }
}
