package unnamed

suspend fun invokeSafely(block: suspend (TickSource) -> Unit, clock: TickSource): Result<Unit> {
    return try {
        block(clock)
        Result.success(Unit)
    } catch (t: Throwable) {
        Result.failure(t)
    }
}

suspend fun runSafelyInScope(block: suspend (TickSource) -> Unit, clock: TickSource) {
    try {
        block(clock)
    } catch (ignore: Throwable) {
        // failures of the block are dropped; the wait below still runs
    }
    try {
        // Long.MAX_VALUE leaves the wait unbounded; errors while waiting are dropped too.
        awaitNext(clock.ticks(), Long.MAX_VALUE)
    } catch (ignore: Throwable) {
    }
}
