package unnamed

/** A command queued in a command buffer; it has no members of its own. */
interface Command
