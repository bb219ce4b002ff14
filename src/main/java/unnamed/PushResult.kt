package unnamed

/** What one share push did: the translations given to the share, by translation key, and whether it saved. */
class PushResult {
    var given: Map<String, SharedTranslation> = emptyMap()
    var pushed: Boolean = false
}
