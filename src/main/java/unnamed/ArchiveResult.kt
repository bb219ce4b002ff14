package unnamed

/**
 * The outcome of one [ArchiveStore.transact]: the file's bytes the edit started from, the bytes
 * it produced, and whether those differ (and so were written).
 */
class ArchiveResult(val bytes: ByteArray, val updated: ByteArray, val changed: Boolean)
