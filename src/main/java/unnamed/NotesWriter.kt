package unnamed

/** Writes a library document's notes back, as AccountStore.updateNotes does. */
fun interface NotesWriter {
    /**
     * Writes [notes] in place of the document's; [lastModified] is the document's time when its
     * notes were read, so that a later change makes the server refuse the write (412).
     */
    suspend fun write(notes: String, lastModified: String?)
}
