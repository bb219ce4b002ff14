package unnamed

/** What [UrlParser.parse] makes of a WebDAV server URL typed by the user. */
sealed interface UrlParseResult

/** Nothing was typed. */
object EmptyUrl : UrlParseResult

/** The text is not a usable URL. */
object InvalidUrl : UrlParseResult

/** A plain-http URL to a host outside the local network, which is refused. */
object CleartextUrl : UrlParseResult

/** A usable server URL. */
data class ValidUrl(@JvmField val server: ServerUrl) : UrlParseResult
