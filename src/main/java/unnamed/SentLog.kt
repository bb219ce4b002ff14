package unnamed

/** Which papers' layout fingerprints were reported: pseudonyms in [order] of first send, and the digest sent for each. */
data class SentLog(val order: List<String>, val sent: Map<String, String>)
