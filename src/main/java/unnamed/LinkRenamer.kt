/*
 * Works out a new file name for a PDF by collecting identifiers and then looking up a record for
 * them. With no parsed content, only the file name is used. Otherwise the sources are tried in a
 * fixed order: link targets, the subject and keywords, the metadata title, body text, the file
 * name, and finally the largest text runs as a title. `anchor` keeps the first source that
 * supplied anything, and later sources never replace it. The collected ids go to `lookup`, and the
 * record becomes the stem passed to `FileNames.build`. Every return path calls `logDiagnostics`
 * exactly once.
 */
package unnamed

import kotlin.math.abs

class LinkRenamer(
    val source: Source,
    val lookup: Lookup,
    val stripDiacritics: Boolean,
    val diagnostics: Diagnostics,
) {

    /**
     * Suspends only through `lookup.find`. `started` is taken before any extraction, so the logged
     * time covers the extraction as well as the lookup.
     */
    suspend fun resolve(content: PdfContent?, fileName: String): RenameResult {
        val started = System.nanoTime()
        val ids: ExtractedIds
        if (content == null) {
            ids = IdentifierExtractor.fromFileName(fileName)
        } else {
            var doi: String? = null
            var shortDoi: String? = null
            var anchor: IdSource? = null

            // --- Link targets. ---
            for (target in content.linkTargets) {
                val linkSource = IdSource.LINK_ANNOTATION
                if (doi == null) {
                    val extracted = IdentifierExtractor.DOI_URL.find(target, 0)?.let {
                        // Cuts the matched value at the first separator. For example, if the match
                        // value is `10.1/abc&x=1` and a '?' appears earlier in the target, the
                        // separators are "&#" and the result is `10.1/abc`. If no '?' comes before
                        // the match, the cut happens at '?' or '#' instead.
                        val queryStart = target.indexOf('?')
                        // Once the query has started, '&' ends the identifier too.
                        val separators = if (queryStart >= 0 && queryStart < it.range.first) "&#" else "?#"
                        val endIndex = it.value.indexOfFirst { ch -> separators.contains(ch) }
                        val pathPart = if (endIndex >= 0) it.value.substring(0, endIndex) else it.value
                        IdentifierExtractor.cleanDoi(pathPart)
                    }
                    // Rejects a cleaned DOI whose text after its last '/' is empty, such as one
                    // ending in '/'. The loop then goes on to later links.
                    if (extracted != null && extracted.substringAfterLast('/').isNotEmpty()) {
                        doi = extracted
                        // Assigning without a null check is harmless here, because inside this
                        // loop `anchor` can only be null or the link source.
                        anchor = linkSource
                    }
                }
                if (shortDoi == null) {
                    val extracted = IdentifierExtractor.findShortDoi(target)
                    if (extracted != null) {
                        if (anchor == null) anchor = linkSource
                        shortDoi = extracted
                    }
                }
            }

            // --- Document attributes. ---
            val documentText = listOfNotNull(content.subject, content.keywords).joinToString("\n")
            if (documentText.isNotEmpty()) {
                val attributeSource = IdSource.DOCUMENT_ATTRIBUTES
                if (doi == null) {
                    val extracted = IdentifierExtractor.findDoi(documentText)
                    if (extracted != null) {
                        if (anchor == null) anchor = attributeSource
                        doi = extracted
                    }
                }
                if (shortDoi == null) {
                    val extracted = IdentifierExtractor.findShortDoi(documentText)
                    if (extracted != null) {
                        if (anchor == null) anchor = attributeSource
                        shortDoi = extracted
                    }
                }
            }

            // --- Metadata title. ---
            var title: String? = content.metadataTitle?.let { IdentifierExtractor.cleanTitle(it) }
            if (title != null && anchor == null) anchor = IdSource.DOCUMENT_ATTRIBUTES

            // --- Body text, only when no identifier was found above. ---
            if (doi == null && shortDoi == null) {
                val embedded = content.bodyText
                val embeddedDoi = IdentifierExtractor.findDoi(embedded)
                val bodySource = IdSource.BODY_TEXT
                if (embeddedDoi != null) {
                    if (anchor == null) anchor = bodySource
                    doi = embeddedDoi
                }
                val embeddedShortDoi = IdentifierExtractor.findShortDoi(embedded)
                if (embeddedShortDoi != null) {
                    if (anchor == null) anchor = bodySource
                    shortDoi = embeddedShortDoi
                }
            }

            // --- Identifiers from the file name. ---
            var filenameId: String? = null
            val filenameSource = IdSource.FILENAME
            // Reached only when no earlier source gave either identifier. The file name's title is
            // held in `filenameId` and used only if no other title is found.
            if (doi == null && shortDoi == null) {
                val fromFilename = IdentifierExtractor.fromFileName(fileName)
                doi = fromFilename.doi
                shortDoi = fromFilename.shortDoi
                filenameId = fromFilename.title
                if (doi != null || shortDoi != null) {
                    if (anchor == null) anchor = filenameSource
                }
            }

            // --- Title from the largest text runs, when no title is known yet. ---
            if (title == null) {
                var headingTitle: String? = null
                val tokens = content.textRuns
                if (tokens.isNotEmpty()) {
                    // Runs whose font size is within 0.5 of the largest are taken as the heading.
                    // With a maximum of 18.0, sizes 17.6 and 18.4 are kept but 17.5 is not,
                    // because the test is strictly less than 0.5. A maximum at or below zero gives
                    // no heading title.
                    val maxHeight = tokens.maxOf(SizedRun::fontSize)
                    if (!(maxHeight <= 0.0)) {
                        val heading = tokens.filter { abs(it.fontSize - maxHeight) < 0.5 }
                        val sb = StringBuilder()
                        for (piece in heading.map { it.text }) {
                            val trimmed = piece.trim()
                            if (trimmed.isEmpty()) continue
                            // Adds a space between pieces unless both the last character so far
                            // and the next piece's first character are ones `joinsWithoutSpace`
                            // accepts.
                            if (sb.isNotEmpty() &&
                                !(IdentifierExtractor.joinsWithoutSpace(sb[sb.length - 1]) &&
                                    IdentifierExtractor.joinsWithoutSpace(trimmed[0]))
                            ) {
                                sb.append(' ')
                            }
                            sb.append(trimmed)
                        }
                        val joined = sb.toString()
                        // Collapses every whitespace run, including newlines inside pieces, into a
                        // single space before cleaning.
                        val newlineNormalized = IdentifierExtractor.WHITESPACE.split(joined)
                        val collapsed = newlineNormalized.filter { it.isNotEmpty() }.joinToString(" ")
                        headingTitle = IdentifierExtractor.cleanTitle(collapsed)
                    }
                }
                if (headingTitle != null) {
                    if (anchor == null) anchor = IdSource.TITLE_HEURISTIC
                    title = headingTitle
                }
            }

            // --- The file-name title only stands in when no other title was found. ---
            if (title == null && filenameId != null) {
                anchor = anchor ?: filenameSource
            } else {
                filenameId = title
            }

            ids = ExtractedIds(doi, shortDoi, filenameId, anchor)
        }

        // A title alone is enough to attempt a lookup, even without either DOI form.
        val hasIdentifier = ids.doi != null || ids.shortDoi != null || ids.title != null
        if (!hasIdentifier) {
            logDiagnostics(ids, started, RenameResult.NONE, null)
            return RenameResult.NONE
        }

        val found = lookup.find(ids) ?: run {
            logDiagnostics(ids, started, RenameResult.NONE, null)
            return RenameResult.NONE
        }

        val resolvedSource = found.source
        val record = found.record

        // The original extension is kept, and a name without one gets "pdf". When
        // `FileNames.build` gives null, the result is `RenameResult.NONE`, not an error.
        val stem = if (stripDiacritics) AsciiFolding.fold(record) else record
        val ext = FileNames.extension(fileName).ifEmpty { "pdf" }
        val desired = FileNames.build(source, stem, ext)
        val out = if (desired != null) {
            // `unchanged` is true when the built name equals the current name, for example "a.pdf"
            // rebuilt as "a.pdf".
            RenameResult(desired, resolvedSource, desired == fileName)
        } else {
            RenameResult.NONE
        }

        logDiagnostics(ids, started, out, resolvedSource)
        return out
    }

    /**
     * Derives one outcome per call and bumps the attempts counter plus exactly one outcome
     * counter, so attempts always equals the sum of the three outcome counters. A result without a
     * new name counts as unidentified before `unchanged` is checked.
     */
    fun logDiagnostics(ids: ExtractedIds, started: Long, result: RenameResult, resolved: LookupSource?) {
        val matched = ids.origin
        // Integer division truncates, so 2_499_999 ns logs as 2 ms.
        val elapsed = (System.nanoTime() - started) / 1_000_000L
        val sink = diagnostics.sink as DiagnosticSink
        val outcome = if (result.newName == null) {
            RenameOutcome.UNIDENTIFIED
        } else if (result.unchanged) {
            RenameOutcome.UNCHANGED
        } else {
            RenameOutcome.RENAMED
        }
        val counters = sink.counters
        counters.add(1, "bradania.rename.diag.attempts")
        when (outcome) {
            RenameOutcome.RENAMED -> counters.add(1, "bradania.rename.diag.renamed")
            RenameOutcome.UNCHANGED -> counters.add(1, "bradania.rename.diag.unchanged")
            RenameOutcome.UNIDENTIFIED -> counters.add(1, "bradania.rename.diag.unidentified")
        }
        sink.log("[rename] matched=${matched?.label ?: "none"} resolved=${resolved?.key ?: "none"} outcome=${outcome.label} ms=$elapsed")
    }

    companion object {
        // ASCII spellings for letters that carry no separate combining mark.
        @JvmField val DIACRITIC_REPLACEMENTS: Map<Char, String> = mapOf(
            'ø' to "o", 'Ø' to "O",
            'æ' to "ae", 'Æ' to "AE",
            'å' to "a", 'Å' to "A",
            'ß' to "ss",
            'đ' to "d", 'Đ' to "D",
            'ł' to "l", 'Ł' to "L",
            'þ' to "th", 'Þ' to "Th",
            'ð' to "d", 'Ð' to "D",
            'ı' to "i", 'İ' to "I",
            'œ' to "oe", 'Œ' to "OE",
        )

        // Combining marks.
        @JvmField val DIACRITIC_MARKS: Regex = Regex("\\p{M}+")

        @JvmField val WHITESPACE: Regex = Regex("\\s+")
    }
}
