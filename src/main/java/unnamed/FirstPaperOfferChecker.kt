/*
 * Decides, after a purchase, whether to show the first-paper-read offer, using a persisted "owed"
 * preference and `session.lastPurchaseMillis`. When the offer is shown, it records the time and
 * clears the owed flag.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.delay

class FirstPaperOfferChecker(
    private val enabled: Boolean,
    private val session: FirstPaperSession,
    private val shownGate: MutableStateBox<(Boolean) -> Boolean>,
    private val onShown: MutableStateBox<() -> Unit>,
) {
    suspend fun check() {
        if (!enabled) return
        val purchasedPref = FirstPaperPrefs.prefs?.getBoolean("scholar.purchase.firstPaperReadOwed", false) == true
        val ms = session.lastPurchaseMillis
        // Null means nothing is recorded. Without the owed flag, a `lastPurchaseMillis` below
        // 60000 is cleared and skips the offer.
        val purchasedSession = if (ms == null && !purchasedPref) {
            null
        } else {
            val elapsed = ms ?: 0L
            if (!purchasedPref && elapsed < 60000L) {
                session.lastPurchaseMillis = null
                false
            } else {
                true
            }
        }
        if (purchasedSession == true) {
            delay(500L)
            // The value is read again after 500 ms. If it is still set, `purchased` is true even
            // without the preference.
            val dismissedTooSoon = session.lastPurchaseMillis != null
            val purchased = dismissedTooSoon || purchasedPref
            session.lastPurchaseMillis = null
            // The gate decides whether the offer is shown. If it is, the shown time is persisted
            // and published, the owed flag is removed and `onShown` runs.
            if (shownGate.value(purchased)) {
                val now = System.currentTimeMillis()
                FirstPaperPrefs.prefs?.edit {
                    putLong("scholar.purchase.firstPaperReadOfferShown", now)
                    remove("scholar.purchase.firstPaperReadOwed")
                }
                FirstPaperPrefs.shownAt.value = now
                onShown.value()
            }
        }
    }
}
