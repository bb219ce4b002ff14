package unnamed

/** The sync store that a [BlobStoreLease] fetches the citations it lacks into. */
typealias SourceSyncStore = SyncStore

/** The local record of a source id, or null while the id is not in the store yet. */
fun interface SourceIdMapper : (String) -> Any?

/** A sync step, by kind; kind 1 fetches source ids into a store. */
class SyncTask(@JvmField val kind: Int) {
    /** Fetches [ids] into [store] with their expiry; nothing without a store. */
    fun sync(ids: List<*>, store: SyncStore?, expiryDateSecs: Long) {
        check(kind == 1) { "no sync task of kind $kind" }
        store?.sync(SyncOptions(ids, expiryDateSecs))
    }
}
