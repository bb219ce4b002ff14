package unnamed

import android.graphics.Bitmap

/** The version of a preview's bytes, raised each time they change. */
class PreviewVersions {
    @Volatile @JvmField var count = 0

    fun current(): Int = count
}

/** A preview to show: its cached bytes (null while none are held) and their version. */
class PreviewRequest(@JvmField val data: ByteArray?, @JvmField val versions: PreviewVersions)

/** A decoded preview image. */
class PreviewResult(@JvmField val bitmap: Bitmap)

/** Where a preview comes from: the version it is at and a suspending load of its image. */
interface PreviewSource {
    val version: Int

    /** The preview decoded, null when there is none, or COROUTINE_SUSPENDED. */
    fun load(completion: ContinuationFrame): Any?
}
