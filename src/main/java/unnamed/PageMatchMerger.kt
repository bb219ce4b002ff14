/*
 * Links outline lines, such as table-of-contents entries, to the text they cover in content
 * blocks, and groups the links by block. Blocks are bucketed by zero-based page. For each line,
 * the first span on the same page that the line covers horizontally supplies the text, and it must
 * also overlap the line vertically. That text, stripped of dot leaders and page number, is
 * resolved to a target. Links that point back into their own block are dropped, and each block's
 * links are sorted before being returned.
 */
package unnamed

import java.io.Serializable

object PageMatchMerger {
    // Dot leaders (or similar separators) followed by a trailing page number.
    val pageNumberSuffix = TextRegex("[\\s.\uff0e\u30fb\u00b7\u2025\u2026]{2,}\\s*\\d+\\s*$")

    // Finds the text each outline line covers on its page and links it to the resolved target.
    suspend fun mergeMatches(
        lines: ArrayList<OutlineLine>,
        blocks: List<ContentBlock>,
        spanLookup: SpanLookup,
        resolver: LinkResolver
    ): Serializable? {
        if (lines.isEmpty()) {
            // With no lines, a shared empty result is returned instead of a map.
            return EmptyResult.instance
        }
        val blocksByPage = LinkedHashMap<Int, MutableList<ContentBlock>>()
        for (block in blocks) {
            // Block page numbers are one-based, so they are shifted to match the zero-based
            // line.pageIndex.
            blocksByPage.getOrPut(block.pageNumber - 1) { ArrayList() }.add(block)
        }
        val linksByBlock = LinkedHashMap<String, MutableList<TextLink>>()
        for (line in lines) {
            val pageBlocks = blocksByPage[line.pageIndex] ?: continue
            var match: OutlineMatch? = null
            search@ for (block in pageBlocks) {
                val text = block.text ?: continue
                val spans = spanLookup.invoke(block.layout) as List<TextSpanBox>? ?: continue
                for (span in spans) {
                    if (span.pageIndex != line.pageIndex || span.right <= span.left) continue
                    // Without vertical overlap, coverage stays 0 and the span is rejected.
                    val verticalOverlap = Math.min(line.bottom, span.bottom) - Math.max(line.top, span.top)
                    var coverage = 0.0f
                    if (!(verticalOverlap <= 0.0f)) {
                        val horizontalOverlap = Math.min(line.right, span.right) - Math.max(line.left, span.left)
                        // Coverage is measured against the span's width: a span from 10 to 110 and
                        // a line from 0 to 100 overlap by 90, giving 0.9, which is just accepted.
                        coverage = if (horizontalOverlap <= 0.0f) 0.0f else horizontalOverlap / (span.right - span.left)
                    }
                    if (!(coverage < 0.9f)) {
                        // The span offsets are clamped into the block text, so an out-of-range
                        // span gives an empty range and is skipped rather than throwing.
                        val start = RangeUtil.coerceIn(span.start, 0, text.length)
                        val end = RangeUtil.coerceIn(span.start + span.length, start, text.length)
                        if (end > start) {
                            match = OutlineMatch(block.id, start, end, text.substring(start, end))
                            break@search
                        }
                    }
                }
            }
            val found = match ?: continue
            // The linked page goes back to one-based numbering for the resolver.
            val linkedPage = line.linkedPageIndex + 1
            // For example, "Introduction ..... 12" becomes "Introduction".
            val title = StringTrimming.trim(pageNumberSuffix.replace(found.text, "")).toString()
            val target = resolver.resolve(linkedPage, title) ?: continue
            // A line that resolves into its own block gets no link.
            if (target.documentId == found.blockId) continue
            linksByBlock.getOrPut(found.blockId) { ArrayList() }.add(TextLink(target.documentId, found.start, found.end, target.position))
        }
        val result = LinkedHashMap<String, List<TextLink>>(MapSizing.capacityFor(linksByBlock.size))
        for (entry in linksByBlock.entries) {
            // Each block's links are sorted with LinkOrder(4), and the map keeps the order in
            // which blocks were first matched.
            result.put(entry.key, ListOps.sortedWith(entry.value, LinkOrder(4)))
        }
        return result
    }
}
