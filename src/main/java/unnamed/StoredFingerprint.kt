package unnamed

/** The last saved layout fingerprint and the pseudonym of the paper it was made from. */
data class StoredFingerprint(val paper: String, val fingerprint: LayoutFingerprint)
