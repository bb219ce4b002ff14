package unnamed

/** Reads the secrets that AccountPrefs.saveSecret keeps, encoded, in the account preferences. */
object SecretStore {
    /** The secret saved under [alias]; null when none is, or the preferences are not loaded. */
    @JvmStatic
    fun read(alias: String): String? {
        val stored = AccountPrefs.prefs?.getString(alias, null) ?: return null
        return SecretCodec.decode(stored)
    }
}
