// Stand-in for Compose UI's focus state (androidx.compose.ui.focus.FocusStateImpl) under a
// made-up name: the state that focus bookkeeping hands to focus event nodes. The constants are
// those of the real enum, in its order.
package unnamed;

/** The focus state of a focus target, as focus event nodes receive it. */
public enum NodeState {
    /** The target has focus. */
    Active,
    /** A target below this one has focus. */
    ActiveParent,
    /** The target has focus and keeps it. */
    Captured,
    /** Neither the target nor any target below it has focus. */
    Inactive
}
