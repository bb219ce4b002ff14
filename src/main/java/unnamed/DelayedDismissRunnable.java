package unnamed;

public final class DelayedDismissRunnable implements Runnable {
    public final int resultCode;
    public final DismissHost host;
    public final String expectedTag;
    public final boolean persistent;

    public DelayedDismissRunnable(String expectedTag, DismissHost host, boolean persistent, int resultCode) {
        this.expectedTag = expectedTag;
        this.host = host;
        this.persistent = persistent;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        DismissHost host = this.host;
        if (EqualityUtils.areEqual(this.expectedTag, host.currentTag)) {
            host.handler.removeCallbacks(host.dismissRunnable);
            if (!this.persistent) {
                host.pendingTag = null;
            }
            DismissCallback resultCallback = host.callback;
            if (resultCallback != null) {
                resultCallback.invoke(this.resultCode, this.persistent);
            }
        }
    }
}
