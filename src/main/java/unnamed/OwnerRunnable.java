/*
 * Runs one of three jobs against the owner, chosen by the variant given at construction: draining
 * queued callbacks, replaying a stored hover exit event, or a call on the owner's root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class OwnerRunnable implements Runnable {
    public final int variant;
    public final sd owner;

    public OwnerRunnable(sd owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        sd owner = this.owner;
        switch (variant) {
            case 0:
                {
                    // Callbacks are taken from the end, newest first, and the loop checks again
                    // after each one, so callbacks queued while draining also run. The trace
                    // section is closed in finally even if a callback throws.
                    ps pending = owner.p;
                    Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                    try {
                        while (!pending.isEmpty()) {
                            ((nv1) pending.removeLast()).invoke();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return;
                }
            case 1:
                {
                    // E0 is cleared first, so it is false even when the stored event turns out not
                    // to be a hover exit.
                    owner.E0 = false;
                    MotionEvent motionEvent = owner.u0;
                    motionEvent.getClass();
                    // 10 is MotionEvent.ACTION_HOVER_EXIT. Only that event is passed to G; any
                    // other is reported through fs.q with the message instead.
                    if (motionEvent.getActionMasked() == 10) {
                        owner.G(motionEvent);
                    } else {
                        fs.q("The ACTION_HOVER_EXIT event was not cleared.");
                    }
                    return;
                }
            case 2:
                // Variant 2 and any other value make the same call on the root.
                sd.i(owner.getRoot());
                return;
            default:
                sd.i(owner.getRoot());
                return;
        }
    }
}
