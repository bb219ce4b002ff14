package unnamed

/** One crumb of the WebDAV folder path: a folder's URL and the name shown for it. */
data class FolderItem(val url: HttpUrl, val name: String)
