package unnamed

import androidx.compose.runtime.mutableStateOf

/** What a flash marks on the page. */
typealias Flasher = Any

/** The colours a flash is drawn in. */
enum class FlashColor { FLASH }

/** One step of a flash: [target] drawn in [color], shown when [visible]. */
class FlashEvent(
    @JvmField val target: Flasher,
    @JvmField val color: FlashColor,
    @JvmField val visible: Boolean,
)

/**
 * The flash state of a page view for [flashBlink]: [source] gives true when a single flash is
 * posted instead of a blink, [holder] the target being flashed (null once done), and [flash] the
 * step shown now (null for none).
 */
class FlashState(@JvmField val source: () -> Any?) {
    @JvmField var holder: Flasher? = null
    val flash = mutableStateOf<FlashEvent?>(null)

    /** Shows [event], or clears the flash when null. */
    fun postFlash(event: FlashEvent?) {
        flash.value = event
    }
}
