package unnamed

/** Where loading the manuscript document stands. */
enum class LoadState {
    /** The first load has not finished yet. */
    LOADING,

    /** The document shown is the file as it is now. */
    CURRENT,

    /** The file can no longer be found. */
    MISSING,

    /** The file could not be read or parsed. */
    UNREADABLE,

    /** The file needs a password, or the one given was wrong. */
    PROTECTED,
}
