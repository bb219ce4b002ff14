package unnamed

/** A ring of the translation doorbell: the document and language that want [count] units translated, and [at] when. */
data class DoorbellRequest(val documentId: String, val targetLanguage: String, val count: Int, val at: Long)
