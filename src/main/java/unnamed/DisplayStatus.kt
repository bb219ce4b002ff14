package unnamed

/** What the manuscript pane shows about the document, worked out from the load state. */
enum class DisplayStatus {
    /** Nothing to report: loading or waiting for a password. */
    NONE,

    /** The document shown is current. */
    CURRENT,

    /** The file is gone; the document loaded earlier is still shown. */
    MISSING,

    /** The file no longer reads; the document loaded earlier is still shown. */
    UNREADABLE,

    /** The file is gone or unreadable and there is no earlier document to show. */
    CANT_SHOW,
}
