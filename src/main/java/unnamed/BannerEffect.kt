/*
 * A suspend block started directly on the caller's continuation; the continuation and kind
 * constructor arguments are not kept.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** The effect of a shown banner: after its duration the banner goes. */
class BannerEffect(private val layout: ReaderLayoutState, continuation: Any?, kind: Int) : dw1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val banner = layout.bannerState.value as Banner?
        if (banner != null) {
            delay(banner.durationMs)
            // The state is cleared only if the same banner instance is still shown, so a banner
            // set during the delay keeps its own time.
            if (layout.bannerState.value === banner) layout.bannerState.value = null
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
