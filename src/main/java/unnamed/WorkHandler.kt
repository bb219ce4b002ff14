package unnamed

/** Downloads one paper's text files into the text cache. */
fun interface WorkHandler {
    /**
     * Fetches [entry]'s files named in [target]'s manifest into its cache directory, telling
     * [handler] how it goes, and returns how it went; the result is also kept as the paper's
     * status in [CacheFiles.statusFile].
     */
    suspend fun download(entry: PaperEntry, target: CacheTarget, handler: ProgressHandler): DownloadResult
}
