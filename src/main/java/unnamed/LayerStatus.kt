package unnamed

/** Why reading mode was unavailable, as its "reason" label reports it. */
enum class TextLayerReason(val label: String) {
    /** The pages have no text layer. */
    SCANNED("scanned"),
    /** The pages have text, but its structure could not be read. */
    STRUCTURE("structure"),
    /** The pages could not be counted. */
    UNREADABLE("unreadable"),
}

/** Whether a document has a text layer ("none", "present" or "unknown") and why reading mode failed on it. */
class LayerStatus(val presence: String, val reason: TextLayerReason)
