package unnamed

/** Asks whether the family upgrade is offered and stores the answer in the offer. */
class FamilyUpgradeCheck(private val invite: FamilyPrefs, private val offer: UpgradeOffer) {
    /** Runs [eligible] and keeps its answer; the invite code is dropped when it was refused. */
    suspend fun check(code: String?, eligible: suspend () -> Boolean) {
        val answer = eligible()
        offer.cached = answer
        if (!answer && code != null) {
            invite.clear()
        }
        offer.refresh()
    }
}
