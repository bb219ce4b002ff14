/*
 * A Runnable that starts a vertical animation on the layout's j view and stores the new animator
 * in A, with B as its listener. Mode 0 animates translationY back to 0, and any other mode
 * animates it to minus j's height.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimator implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (i) {
            case 0:
                // c() is called before each new animation is started. Both branches follow the
                // same order.
                actionBarOverlayLayout.c();
                actionBarOverlayLayout.A = actionBarOverlayLayout.j.animate().translationY(0.0f).setListener(actionBarOverlayLayout.B);
                return;
            default:
                actionBarOverlayLayout.c();
                // A negative full height moves the view up by exactly its own size; for example, a
                // height of 56 gives a translationY of -56.
                actionBarOverlayLayout.A = actionBarOverlayLayout.j.animate().translationY(-actionBarOverlayLayout.j.getHeight()).setListener(actionBarOverlayLayout.B);
                return;
        }
    }
}
