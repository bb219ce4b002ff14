package unnamed

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Parses the URLs the app takes from users and servers. */
object UrlParser {
    /** The http or https URL that url spells, or null when it is not one. */
    @JvmStatic
    fun parseOrNull(url: String): HttpUrl? = url.trim().toHttpUrlOrNull()
}
