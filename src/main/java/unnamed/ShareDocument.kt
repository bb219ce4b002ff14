package unnamed

/** The document a translation share belongs to: its id and the SHA-1 of its content. */
class ShareDocument(val documentId: String, val contentSha1: String)
