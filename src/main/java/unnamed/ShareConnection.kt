package unnamed

/** The server side of a translation share: the client that loads and saves its files (a TranslationSync). */
class ShareConnection(val client: Any)
