package unnamed

/** How WebDavBrowser orders a folder's entries: by name, or newest first. */
enum class SortOrder {
    NAME,
    DATE,
}
