package unnamed

/** Names of the files in the WebDAV download cache. */
object CacheFiles {
    /**
     * The cache file name for a download of [name] under [key]: the key, then the name with every
     * character other than letters, digits, '.', '-' and '_' replaced, cut to 80 characters.
     */
    @JvmStatic
    fun fileName(name: String, key: String): String =
        key + "_" + name.replace(Regex("[^A-Za-z0-9._-]"), "_").takeLast(80)
}
