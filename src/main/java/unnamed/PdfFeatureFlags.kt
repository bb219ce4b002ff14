package unnamed

import com.bradania.mendeley.core.BradaniaCore

/** Switches for the PDF engine paths. */
object PdfFeatureFlags {
    /**
     * Whether documents may also be opened by the native core; only when its library loads, since
     * a failed load leaves [BradaniaCore] unusable.
     */
    @JvmField
    val nativeOpen: Lazy<Boolean> = lazy {
        runCatching { BradaniaCore.instance; true }.getOrDefault(false)
    }
}
