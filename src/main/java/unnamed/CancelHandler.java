/*
 * A task callback that reports itself as not cancellable and cancels its owning Cancellable
 * whenever a failure is passed to onFailure.
 */
package unnamed;

public final class CancelHandler extends TaskCallback {
    public final Cancellable owner;

    public CancelHandler(Cancellable cancellable) {
        this.owner = cancellable;
    }

    @Override // unnamed.TaskCallback
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onFailure(Throwable cause) {
        this.owner.cancel();
    }
}
