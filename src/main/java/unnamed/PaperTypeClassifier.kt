/*
 * Sorts a PDF into a PaperKind by sampling at most five pages: the first two and the last three,
 * with overlaps removed. For each sample it counts landscape pages and pages with at least 40
 * visible characters. Text from pages 0 and 1 goes into a body buffer, and text from later pages
 * goes into a tail buffer. classify then applies its rules in a fixed order, so a scanned or
 * slide-shaped document is never tested for paper headings.
 */
package unnamed

import android.util.Size
import java.util.Locale

/**
 * PDF 文档分类器：根据抽样页面的文本与版面特征将文档归类为 [PaperKind]。
 *
 * ## 分类思路（自上而下）
 * 1. **仅图片（[PaperKind.SCANNED]）**：没有抽样页面，或没有任何一页含足够多的可见字符。
 * 2. **幻灯片（[PaperKind.SLIDES]）**：超过半数抽样页面明显宽于高。
 * 3. **打印页（[PaperKind.HANDOUT]）**：总页数少于 3。
 * 4. **论文（[PaperKind.PAPER]）**：出现 ArXiv 编号，或同时具备「摘要」与「参考文献」标题，
 *    或具备二者之一并存在 DOI。
 * 5. 其余情况均为 [PaperKind.HANDOUT]。
 */
object PaperTypeClassifier {

    private val ABSTRACT_HEADINGS = listOf(
        "abstract", "keywords", "key words",
        "要旨", "要 旨", "要約", "抄録",
        "キーワード", "摘要", "摘 要",
        "关键词", "關鍵詞", "초록",
        "zusammenfassung", "résumé", "resumen",
        "riassunto", "resumo", "аннотация", "özet",
        "samenvatting", "streszczenie", "sammanfattning",
        "sammendrag", "resumé", "abstrak",
        "सारांश", "ملخص",
    )

    private val REFERENCE_HEADINGS = listOf(
        "references", "reference", "references and notes",
        "references cited", "bibliography", "literature cited",
        "works cited",
        "参考文献", "引用文献", "文献",
        "參考文獻", "参 考 文 献", "참고문헌", "참고 문헌",
        "literatur", "literaturverzeichnis", "références",
        "bibliographie", "referencias", "bibliografía",
        "riferimenti bibliografici", "bibliografia", "referências",
        "список литературы", "литература", "kaynaklar",
        "kaynakça", "referenties", "literatuur",
        "referenser", "litteratur", "referanser",
        "daftar pustaka", "referensi", "संदर्भ",
        "المراجع",
    )

    /**
     * Matches a DOI such as 10.1234/abc: the prefix 10., then four to nine digits, a slash and a
     * run of non-whitespace.
     */
    val DOI_PATTERN = Regex("\\b10\\.\\d{4,9}/\\S+")
    private val ARXIV_PATTERN = Regex("arXiv:\\s?\\d{4}\\.\\d{4,5}", RegexOption.IGNORE_CASE)

    /** 判定逻辑所需统计信息的中间聚合。 */
    internal data class PageStats(
        val totalPages: Int,
        val sampleCount: Int,
        val landscapeCount: Int,
        val denseCount: Int,
        val bodyText: String,
        val referenceText: String,
    )

    /** 对给定的 [PdfPageCache] 进行文档类型判定。 */
    suspend fun classify(content: PdfPageCache): PaperKind {
        val stats = collectPageStats(content)
        return when {
            stats.sampleCount == 0 || stats.denseCount == 0 -> PaperKind.SCANNED
            // The count must be strictly more than half: with five samples three must be
            // landscape, and with four samples two are not enough.
            stats.landscapeCount * 2 > stats.sampleCount -> PaperKind.SLIDES
            stats.totalPages < 3 -> PaperKind.HANDOUT
            looksLikePaper(stats.bodyText, stats.referenceText) -> PaperKind.PAPER
            else -> PaperKind.HANDOUT
        }
    }

    /** 抽样策略：文档前两页及最后三页；前两页的文本归入正文，其余归入末尾文本。 */
    private suspend fun collectPageStats(content: PdfPageCache): PageStats {
        val pageCount = content.getPageCount()
        val head = (0 until minOf(2, pageCount)).toMutableList()
        val samples = ArrayList(head).apply {
            // Starting at head.size avoids repeating head pages: 4 pages give samples 0,1,2,3, 10
            // pages give 0,1,7,8,9, and 1 page gives just 0.
            val tailStart = maxOf(head.size, pageCount - 3)
            for (i in tailStart until pageCount) add(i)
        }
        val body = StringBuilder()
        val refs = StringBuilder()
        var landscape = 0
        var dense = 0
        for (page in samples) {
            // 版面方向
            val size: Size = content.getPageSize(page)
            // A 792 by 612 page is landscape, since 792 exceeds 612 × 1.15 = 703.8.
            if (size.width > size.height * 1.15) landscape++
            // 页面文本
            val text = content.getPageText(page)
            val charCount = text.count { !it.isWhitespace() && it != '\uFFFE' && it != '\u0000' }
            if (charCount >= 40) dense++
            // 逐页归类
            val bucket = if (page < 2) body else refs
            if (bucket.isNotEmpty()) bucket.append('\n')
            bucket.append(text)
        }
        return PageStats(pageCount, samples.size, landscape, dense, body.toString(), refs.toString())
    }

    /**
     * 当文档满足下列任一时判定为论文：
     *  - 同时出现「摘要类」与「参考文献类」标题；
     *  - 出现 ArXiv 编号；
     *  - 在满足二者之一的基础上，额外出现 DOI 条目。
     * 「参考文献类」标题在正文与末尾文本中一并查找。
     */
    private fun looksLikePaper(body: String, refs: String): Boolean {
        // Only body text is searched for abstract headings, DOIs and arXiv ids; tail text
        // contributes only to the reference heading search.
        val hasAbstract = containsHeading(body, ABSTRACT_HEADINGS, prefix = true)
        val hasReferences = containsHeading(body + "\n" + refs, REFERENCE_HEADINGS, prefix = false)
        val hasDoi = DOI_PATTERN.containsMatchIn(body)
        val hasArxiv = ARXIV_PATTERN.containsMatchIn(body)
        return hasArxiv || (hasAbstract && hasReferences) ||
            (hasDoi && (hasAbstract || hasReferences))
    }

    /**
     * The pattern is applied after lowercasing, so Roman numerals are matched in lower case. A
     * Roman number needs a trailing dot, while Arabic numbers like 3.1 may omit it.
     */
    private val SECTION_NUMBER_PATTERN =
        Regex("""^(§\s*)?(\d+(\.\d+)*\.?|[ivx]+\.)\s+""")

    /**
     * 判断 [text] 中是否有某一行（去掉行首的「§」或章节编号、行尾的冒号与句点后）等于
     * [targets] 中的某个标题。[prefix] 为 true 时，也接受以标题开头、且标题后紧跟的
     * 字符不是字母的行（例如 `Abstract— ...`）。
     */
    private fun containsHeading(text: String, targets: List<String>, prefix: Boolean): Boolean {
        // Splitting on both separators turns CRLF into an extra empty line, which the emptiness
        // check skips.
        for (line in text.splitToSequence('\n', '\r')) {
            val raw = line.trim().lowercase(Locale.ROOT)
            // 裁剪行首的章节编号，便于后续比对
            val noLeading = SECTION_NUMBER_PATTERN.find(raw)?.let {
                raw.replaceRange(it.range, "")
            } ?: raw
            // Trailing ASCII or full-width colons and periods are removed, so "3.1 References:"
            // ends up as "references".
            val clean = noLeading.trimEnd(':', '：', '.').trim()
            if (clean.isEmpty() || clean.length > 400) continue
            for (heading in targets) {
                if (clean == heading) return true
                // With prefix matching, "abstract—we study" counts, while "abstraction" does not
                // because a letter follows the heading.
                if (prefix && clean.startsWith(heading)) {
                    val followChar = clean.getOrNull(heading.length)
                    // 标题词后紧跟字母时视为正文中的普通单词，不算标题
                    if (followChar == null || !followChar.isLetter()) return true
                }
            }
        }
        return false
    }
}
