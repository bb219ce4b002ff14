// Stands in for the timeout selector of kotlinx.coroutines.flow's debounce(timeoutMillis) under its
// minified name: every value waits the same [millis].
package unnamed

/** The debounce timeout of each value; [kind] 3 is the fixed timeout. */
class te(private val millis: Long, private val kind: Int) : (Any?) -> Long {
    override fun invoke(value: Any?): Long = millis
}
