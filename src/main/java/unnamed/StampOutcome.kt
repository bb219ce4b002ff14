package unnamed

/** What NoteMarginStampCleaner did with a document's notes. */
enum class StampOutcome {
    /** Nothing was taken out: no notes, or no margin stamp in them. */
    CLEAN,

    /** Stamps were found, but the notes carry no readable last-modified time, so nothing was written. */
    UNDATED,

    /** The notes were written back without their margin stamps. */
    WRITTEN,
}
