package unnamed

/** A checkpoint attached to a holder; it has no members of its own. */
interface Checkpoint
