package unnamed

/** Where a status is fetched from; null when there is none. */
fun interface StatusSource {
    suspend fun fetch(): Any?
}
