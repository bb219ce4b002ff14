package unnamed

import io.sentry.IScope
import io.sentry.ScopeCallback

/** Fills the scope of a reported error; kind 1 tags it with [extras] (for example "area" to "ink_sync"). */
class SentryScopeCallback(private val kind: Int, private val extras: Map<String, String>) : ScopeCallback {
    override fun run(scope: IScope) {
        when (kind) {
            1 -> extras.forEach { (key, value) -> scope.setTag(key, value) }
            else -> throw IllegalStateException("SentryScopeCallback has no kind $kind")
        }
    }
}
