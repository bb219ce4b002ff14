package unnamed

/** A trial carried from [fromAccountId] onto [accountId], started at [startedAt], authorized by [token]. */
class TrialCarry(val fromAccountId: String, val accountId: String, val startedAt: Long, val token: String)

/**
 * The trial carries between the e-mail session's account and the anonymous account: a trial one
 * of them runs goes onto the other when that one has neither a trial nor Pro. Each is authorized
 * by the e-mail session's token; none without a session.
 */
fun planTrialCarries(
    sessionId: String,
    sessionRecord: EntitlementServerCache.Entry,
    anonId: String,
    anonRecord: EntitlementServerCache.Entry,
): List<TrialCarry> {
    val token = EmailSession.current()?.takeIf { it.accountId == sessionId }?.token ?: return emptyList()
    val carries = ArrayList<TrialCarry>()
    val sessionTrial = sessionRecord.trialEndsAt
    val anonTrial = anonRecord.trialEndsAt
    if (sessionTrial != null && anonTrial == null && !anonRecord.owned) {
        carries.add(TrialCarry(sessionId, anonId, sessionTrial - EntitlementInfo.TRIAL_MILLIS, token))
    }
    if (anonTrial != null && sessionTrial == null && !sessionRecord.owned) {
        carries.add(TrialCarry(anonId, sessionId, anonTrial - EntitlementInfo.TRIAL_MILLIS, token))
    }
    return carries
}
