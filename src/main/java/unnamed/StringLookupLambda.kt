package unnamed

import kotlinx.coroutines.CoroutineScope

class StringLookupLambda(
        private val source: DispatchingFunction,
        private val label: String,
        private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every kind, 0 or not, makes the same call: source as a suspend function reference of one
        // argument, invoked with label and the continuation.
        when(kind) {
            0 -> {
                return (source as suspend (String) -> Any?)(label)
            }
            else -> {
                return (source as suspend (String) -> Any?)(label)
            }
        }
    }
}
