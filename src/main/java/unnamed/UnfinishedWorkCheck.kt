package unnamed

// Retry predicate: logs the failure, waits with a growing but capped delay, then retries.
val unfinishedWorkCheck: suspend FlowSink.(Throwable, Long) -> Boolean = { e, attempt ->
    WorkLogger.get().error(UnfinishedWorkDefaults.tag, e, "Cannot check for unfinished work")
    Delays.delay(Math.min(attempt * 30000L, UnfinishedWorkDefaults.maxDelayMillis))
    true
}
