/*
 * After the delay, posts one steady event when state.source returns true, or three off/on blinks
 * otherwise, then clears state.holder and posts null.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun flashBlink(delayMillis: Long, state: FlashState, flashing: Flasher) {
        val color = FlashColor.FLASH
        delay(delayMillis)
        if (state.source.invoke() as Boolean) state.postFlash(FlashEvent(flashing, color, true))
        else for (i in 0 until 3) {
            state.postFlash(FlashEvent(flashing, color, false))
            delay(160)
            state.postFlash(FlashEvent(flashing, color, true))
            delay(160)
        }
        delay(2500)
        state.holder = null
        state.postFlash(null)
    }
