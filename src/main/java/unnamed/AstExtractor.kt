package unnamed

import org.json.JSONObject

/**
 * Reads a named entry from a file, decodes it with [decoder] and returns
 * the `ast` field of the resulting JSON.
 */
class AstExtractor(
    val reader: ContextFactory,
    val decoder: (ByteArray) -> ByteArray,
) {
    /**
     * @param request the file and entry name to read
     * @return the `ast` string, or null when the request has no file or
     *   name, when the field is absent or empty, or when decoding or JSON
     *   parsing fails
     */
    suspend fun extractAst(
        request: AstRequest,
    ): String? {
        val file = request.file ?: return null
        val name = request.name ?: return null
        // The handle is closed in the finally block on every path; a failure while reading the
        // entry propagates instead of becoming null.
        val handle = AstArchive.open(file)
        try {
            val decrypted = readEntryBytes(handle, name, null)
            return parseAst(decrypted)
        } finally {
            handle.close()
        }
    }

    fun parseAst(dbValue: ByteArray): String? {
        // Decoder and JSON failures are caught here and give null, as does an empty ast string.
        val terminal: Result<String?> = runCatching {
            val dec = decoder(dbValue)
            val json = JSONObject(String(dec, Charsets.UTF_8))
            json.optString("ast").ifEmpty { null }
        }
        val already = terminal.getOrNull()
        return already
    }
}
