package unnamed

/** Reads a library document's notes and last-modified time, as AccountStore.getDocumentDetails does. */
typealias NotesReader = suspend () -> NoteBody
