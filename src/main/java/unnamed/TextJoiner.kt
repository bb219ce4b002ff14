package unnamed

/** Joins element texts into one, keeping where each piece came from. */
object TextJoiner {
    /**
     * Joins the texts of [parts] (element id, text) with the options' separator between non-empty
     * texts; each non-empty text gives one span from offset 0 of its element.
     */
    @JvmStatic
    fun join(parts: List<Pair<String, String>>, options: JoinOptions): ConcatenatedText {
        val builder = StringBuilder()
        val spans = ArrayList<SourceSpan>(parts.size)
        for ((id, text) in parts) {
            if (text.isEmpty()) continue
            if (builder.isNotEmpty()) builder.append(options.separator)
            spans.add(SourceSpan(id, builder.length, text.length, 0))
            builder.append(text)
        }
        return ConcatenatedText(builder.toString(), spans)
    }
}
