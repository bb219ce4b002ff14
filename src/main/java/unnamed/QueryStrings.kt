package unnamed

/** Builds the query part of a URL: "" without parameters, else "?a=1&b=2" with encoded values. */
object QueryStrings {
    fun build(params: List<Pair<String, String>>): String =
        if (params.isEmpty()) "" else params.joinToString("&", "?") { (name, value) ->
            UriEncoding.encode(name, null) + "=" + UriEncoding.encode(value, null)
        }
}

/** [QueryStrings.build] over the entries of [params], in their order. */
fun queryString(params: Map<String, String>): String = QueryStrings.build(params.toList())
