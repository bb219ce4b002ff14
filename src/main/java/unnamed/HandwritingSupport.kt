package unnamed

import android.content.Context

/** Whether the handwriting engine can read this device's languages, and whether its absence was reported. */
object HandwritingSupport {
    /** Set once the missing engine has been reported. */
    @JvmField
    var reported = false

    /** Whether the engine has a model for one of [InkModels.modelTags]. */
    fun isAvailable(context: Context): Boolean =
        InkModels.modelTags().any { runCatching { x31.b(it) }.getOrNull() != null }
}
