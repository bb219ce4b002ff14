package unnamed

/** The text of a parsed manuscript document, one entry per paragraph in reading order. */
class LoadedDocument(val paragraphs: List<String>)
