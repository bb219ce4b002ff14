package unnamed;

import androidx.compose.ui.layout.PinnableContainer;

/**
 * A pin on the pinnable container (a lazy list item, say) around a focused node, so the item is
 * kept composed while it has focus: acquire pins it, release lets it go.
 */
public final class PinnedHandle {
    private final PinnableContainer container;
    private PinnableContainer.PinnedHandle pin;

    public PinnedHandle(PinnableContainer container) {
        this.container = container;
    }

    /** Pins the container; a second acquire before release keeps the one pin. */
    public void acquire() {
        if (pin == null) {
            pin = container.pin();
        }
    }

    /** Releases the pin, if any. */
    public void release() {
        if (pin != null) {
            pin.release();
            pin = null;
        }
    }
}
