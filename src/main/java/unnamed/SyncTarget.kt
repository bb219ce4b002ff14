package unnamed

/** The paper one sync pass works on: its sync context, the document it is open as, the name the user knows it by, and what asked for the pass. */
class SyncTarget(
    val account: MendeleySyncContext,
    val ref: DocumentRef,
    val name: String,
    val kind: EditMode,
)
