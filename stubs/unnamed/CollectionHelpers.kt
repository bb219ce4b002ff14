// Stand-in for the Kotlin standard library's list of n copies (List(n) { value }), under the name the code calls.
package unnamed

object CollectionHelpers {
    fun <T> repeated(n: Int, value: T): List<T> = List(n) { value }
}
