package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Parses the URLs the app takes from users and servers. */
object UrlParser {
    /** The http or https URL that url spells, or null when it is not one. */
    @JvmStatic
    fun parseOrNull(url: String): HttpUrl? = url.trim().toHttpUrlOrNull()

    /**
     * Reads a WebDAV server URL typed beside the [scheme] picker. A typed scheme, leading slashes
     * and a trailing "/" or "/zotero/" are dropped, as [ServerUrl.PATTERN] matches them; plain http
     * is taken only for hosts on the local network.
     */
    @JvmStatic
    fun parse(scheme: WebDavScheme, input: String): UrlParseResult {
        val typed = input.trim()
        if (typed.isEmpty()) return EmptyUrl
        val path = ServerUrl.PATTERN.replace(typed, "")
        if (path.isEmpty()) return InvalidUrl
        val url = "${scheme.id}://$path/".toHttpUrlOrNull() ?: return InvalidUrl
        if (scheme == WebDavScheme.HTTP && !HostRules.isPrivateLan(url.host)) return CleartextUrl
        return ValidUrl(ServerUrl(scheme, path, ParsedUrl(url)))
    }
}
