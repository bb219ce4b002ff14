package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The text blocks of a paper that are translated one by one ([execute]). */
class BlockOwner(@JvmField val blocks: List<String>) {
    /**
     * Translates each block into [source]'s language with [transform] (a suspend lambda taking
     * the block's text, answering its translation or null), putting each translation into [sink]
     * under "language:index" and emitting the number of blocks done to [cursor] when given.
     * Returns how many blocks were translated.
     */
    suspend fun execute(source: TranslationRequest, sink: ResultSink, cursor: uk6?, transform: dw1): Int {
        val prefix = source.language + ":"
        val total = blocks.size
        var count = 0
        val iterator = blocks.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val key = prefix + index
            val block = iterator.next()
            val translated = suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(block, it) } as String?
            if (!translated.isNullOrBlank()) {
                sink.put(key, translated)
                count++
            }
            index++
            cursor?.emit(minOf(index, total))
        }
        return count
    }
}

/** The translations that [BlockOwner.execute] made, by "language:index". */
class ResultSink {
    @JvmField val texts = LinkedHashMap<String, String>()

    fun put(key: String, text: String) {
        texts[key] = text
    }
}
