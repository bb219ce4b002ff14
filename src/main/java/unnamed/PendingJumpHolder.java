package unnamed;

/** Holds the jump (a JumpKind) that waits until its target is laid out, null for none. */
public final class PendingJumpHolder {
    public final MutableState2 pendingJump = StateFactory.create(null);
}
