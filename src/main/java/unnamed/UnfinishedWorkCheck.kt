package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Retry predicate: logs the failure, waits with a growing but capped delay, then retries.
val unfinishedWorkCheck: suspend FlowCollector<Boolean>.(Throwable, Long) -> Boolean = { e, attempt ->
    WorkLogger.get().error(UnfinishedWorkDefaults.tag, e, "Cannot check for unfinished work")
    delay(Math.min(attempt * 30000L, UnfinishedWorkDefaults.maxDelayMillis))
    true
}
