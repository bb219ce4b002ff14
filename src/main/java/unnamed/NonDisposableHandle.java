/*
 * Shared singleton handle that belongs to no parent job: getParent returns null, dispose does
 * nothing, and childCancelled returns false, so a child's cancellation is never taken up.
 */
package unnamed;

public final class NonDisposableHandle implements kotlinx.coroutines.ChildHandle, kotlinx.coroutines.DisposableHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final kotlinx.coroutines.Job getParent() {
        return null;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
