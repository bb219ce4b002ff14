package unnamed

/** The scope a fling animation runs in; it has no members of its own. */
interface FlingScope
