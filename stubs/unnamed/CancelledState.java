// Stand-in for concurrent-futures' private AbstractResolvableFuture.Cancellation, as FutureHelper
// keeps it: the state of a cancelled future.
package unnamed;

/** A cancelled future's state. */
public final class CancelledState {
    public final boolean interrupt;

    public CancelledState(boolean interrupt) {
        this.interrupt = interrupt;
    }
}
