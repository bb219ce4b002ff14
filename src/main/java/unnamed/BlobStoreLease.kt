/*
 * Lets one object serve three unrelated uses, since the untyped fields mean something different
 * depending on which constructor or method filled them. With a store and a mapper,
 * resolveSourceIds collects remote source ids, may hand pending ids to the shared syncTask, and
 * then loads on the IO dispatcher. With two axis trackers, setRange feeds both from one packed
 * position. After setLease, buildUri needs blobKey and authority to be strings and builds a
 * blobstore URI from them.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.internal.mlkit_vision_digital_ink.zzabs

class BlobStoreLease : SourceIdResolver {
    var blobKey: Any? = null
    var expiryDateSecs: Long = 0
    var authority: Any? = null

    constructor(blobKey: HorizontalTracker?, expiryDateSecs: Long, authority: VerticalTracker?) {
        this.blobKey = blobKey
        this.expiryDateSecs = expiryDateSecs
        this.authority = authority
    }

    constructor(blobKey: SourceSyncStore?, expiryDateSecs: Long, authority: SourceIdMapper) {
        this.blobKey = blobKey
        this.expiryDateSecs = expiryDateSecs
        this.authority = authority
    }

    constructor()

    override suspend fun resolveSourceIds(items: List<SourceItem>, context: SourceContext?): Any? {
        // A LinkedHashSet keeps first-seen order and drops repeated ids.
        val ids = LinkedHashSet<String>()
        for (item in items) {
            var id = item.sourceId
            // Local documents, null ids and ids prefixed "sample-" or "local:" are left out of the
            // set.
            if (item.document.isLocal || id == null) {
                id = null
            } else if (StringMatch.startsWith(id, "sample-", false) || StringMatch.startsWith(id, "local:", false)) {
                id = null
            }
            if (id != null) {
                ids.add(id)
            }
        }
        // The sync step runs only when a store is set; without one, the items go straight to the
        // load below.
        if (blobKey as SyncStore? != null) {
            // The background result is used as the list of ids to sync; an empty list skips the
            // sync call.
            val pending = CoroutineSupport.runOn(IoDispatcher.IO, BackgroundTask2(ids, this, null, 27)) as List<*>
            if (!pending.isEmpty()) {
                val pendingIds = ListOps.copyToList(pending)
                syncTask.sync(pendingIds, blobKey as SyncStore?, expiryDateSecs)
            }
        }
        return CoroutineSupport.runOn(IoDispatcher.IO, BackgroundLoad(items, ids, this, context, null, 12))
    }

    // The position packs two float bit patterns: the high half for the first tracker, the low half for the second.
    fun setRange(time: Long, position: Long) {
        (blobKey as AxisTracker).addPoint(Float.fromBits((position shr 32).toInt()), time)
        (authority as AxisTracker).addPoint(Float.fromBits((position and 0xffffffffL).toInt()), time)
    }

    fun setLease(expiryDateSecs: Long, name: String?) {
        // For example, the name "notes" gives the key "notes.lease", and a null name gives
        // "null.lease".
        blobKey = name.toString() + ".lease"
        this.expiryDateSecs = expiryDateSecs
    }

    @Throws(zzabs::class)
    fun buildUri(): Uri {
        val builder = Uri.Builder().scheme("blobstore").authority(authority as String?).path(blobKey as String?)
        // Only lease keys get an expiry; for any other key, the URI is just scheme, authority and
        // path.
        if ((blobKey as String).endsWith(".lease")) {
            val key = blobKey as String
            val relativeKey = if (key.startsWith("/")) key.substring(1) else key
            // The wildcard lease carries no expiry.
            if (!TextUtils.equals(relativeKey, "*.lease")) {
                builder.appendQueryParameter("expiryDateSecs", expiryDateSecs.toString())
            }
        }
        val uri = builder.build()
        BlobUris.checkValid(uri)
        return uri
    }

    companion object {
        /**
         * A single instance is shared by every lease object.
         */
        @JvmField
        val syncTask = SyncTask(1)
    }
}
