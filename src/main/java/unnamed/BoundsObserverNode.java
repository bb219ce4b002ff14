package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Tells a listener where the focused element is: onFocusedBounds gets the element's bounds when it
 * gains focus and null when it loses it.
 */
public final class BoundsObserverNode {
    public boolean isAttached;
    public Function1<Object, Object> onFocusedBounds;

    /** The node whose attachment decides whether bounds are reported. */
    public BoundsObserverNode getNode() {
        return this;
    }
}
