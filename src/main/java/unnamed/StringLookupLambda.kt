package unnamed

import kotlinx.coroutines.CoroutineScope

class StringLookupLambda(
        private val source: DispatchingFunction,
        private val label: String,
        private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every kind, 0 or not, makes the same decryptOoxmlText call with label.
        when(kind) {
            0 -> {
                return source.decryptOoxmlText(label)
            }
            else -> {
                return source.decryptOoxmlText(label)
            }
        }
    }
}
