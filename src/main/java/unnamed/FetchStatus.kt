package unnamed

/** Why fetching from the reference server failed, as MendeleyHelpers.toFailureStatus reads an error. */
enum class FetchStatus {
    /** Any failure other than the two below. */
    FAILED,
    /** The server refused access (403). */
    FORBIDDEN,
    /** The item is gone (404 or 410). */
    MISSING,
}
