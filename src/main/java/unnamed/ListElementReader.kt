/*
 * Peeks at the next token and dispatches on it: 6 reads a nested element, 1 and 0 give booleans, 8
 * gives null, and any other token fails.
 */
package unnamed

class ListElementReader(private val reader: ElementSource) {
    suspend fun apply(token: ElementToken, unit: Unit): ListElement {
        val unit = reader.tokens
        when (unit.peekToken()) {
            6.toByte() -> return reader.readNested(token)
            1.toByte() -> return reader.fromBoolean(true)
            0.toByte() -> return reader.fromBoolean(false)
            8.toByte() -> return reader.fromNull()
            else -> unit.fail("Can't begin reading element, unexpected token")
        }
    }
}
