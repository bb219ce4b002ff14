package unnamed

/** What the bulk download shows while it runs: the paper at hand and how many of total are through. */
data class BulkDownloadProgress(val title: String, val completed: Int, val total: Int)
