package unnamed

/** The URL of a folder or file on the WebDAV server. */
typealias WebDavUrl = HttpUrl

/** A file or folder of a WebDAV listing. */
typealias WebDavEntry = RemoteItem
