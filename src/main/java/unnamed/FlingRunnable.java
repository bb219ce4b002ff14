package unnamed;

/** A Runnable whose body kind picks: 7 steps the fling of a MarginStripView (target). */
public final class FlingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FlingRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7: {
                // One animation frame of the fling: the offsets follow the scroller until it stops,
                // then the viewport is settled and reported.
                MarginStripView view = (MarginStripView) this.target;
                if (!view.flinging) {
                    return;
                }
                if (view.scroller.computeScrollOffset()) {
                    view.viewOffsetX = view.scroller.getCurrX();
                    view.viewOffsetY = view.scroller.getCurrY();
                    view.clampScroll();
                    view.invalidate();
                    view.settleViewport();
                    view.postOnAnimation(this);
                } else {
                    view.flinging = false;
                    view.clampViewport();
                }
                return;
            }
            default:
                throw new IllegalStateException("no runnable of kind " + this.kind);
        }
    }
}
