package unnamed

/** The listing of the folder WebDavBrowser shows. */
sealed class ListingState {
    /** Nothing listed yet, or the next folder still loading. */
    object Idle : ListingState()

    /** The folder's files and folders; [truncated] when the server listed more than were kept. */
    data class Loaded(val entries: List<RemoteItem>?, val truncated: Boolean) : ListingState()

    /** The listing failed with [error]. */
    data class Failed(val error: Failure2) : ListingState()
}
