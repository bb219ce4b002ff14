package unnamed;

/**
 * The part of a focusable element that keeps it pinned while focused: the pinnable container it
 * sits in (null when none), and the pin it holds.
 */
public final class PinningFocusNode {
    public boolean isAttached;
    /** The container around the node, as the composition provides it. */
    public PinnedHandle pinnableContainer;
    /** The pin held while the node has focus. */
    public PinnedHandle pinnedHandle;
}
