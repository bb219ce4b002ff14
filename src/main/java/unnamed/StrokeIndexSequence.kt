package unnamed

class StrokeIndexSequence(private val source: IntChunkArray) {
    // Yields the start of every six-int record whose value is not -1.
    val sequence = sequence {
        // k keeps counting across chunks, so it stays a flat index into source.
        var k = 0
        for (chunk in source.chunks) {
            var l = 0
            while (l < chunk.size) {
                if (source.valueAt(k) != -1) yield(k)
                l += 6
                k += 6
            }
        }
    }
}
