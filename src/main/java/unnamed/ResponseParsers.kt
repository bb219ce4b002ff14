package unnamed

import org.json.JSONObject

/** Parsers of a lookup's response text; kind 4 reads a Crossref answer's "message" object. */
class ResponseParsers(private val kind: Int) : (String) -> Any? {
    override fun invoke(text: String): Any? = when (kind) {
        4 -> JSONObject(text).optJSONObject("message")
        else -> throw IllegalArgumentException("no response parser of kind $kind")
    }
}
