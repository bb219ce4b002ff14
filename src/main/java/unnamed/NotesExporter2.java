/*
 * Exports a paper's stored highlights either as an HTML page (buildHtml) or as Markdown grouped by
 * page (toMarkdown). Both paths drop highlights whose id is in hiddenKeys and keep one highlight
 * per id. They then get each note through getNoteText, which merges the textByKey and
 * annotationsByKey maps. The three lazy values are created from LazyLoader with this exporter and
 * indexes 0, 1 and 2. Page wording comes from the CiteSource and the byline from formatAuthors.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class NotesExporter2 {
    public static final int SCHEMA_VERSION = 0;
    /**
     * List of StoredHighlight objects that may repeat an id; both export paths de-duplicate it by
     * id.
     */
    public final List annotations;
    public final Paper document;
    public final CiteSource pageLabels;
    public final String title;
    /**
     * Map from highlight id to its StoredHighlight, read by getNoteText.
     */
    public final LazyValue annotationsByKey;
    /**
     * Set of highlight ids that both exports leave out.
     */
    public final LazyValue hiddenKeys;
    /**
     * Map from highlight id to extra note text, which getNoteText places before the highlight's
     * own text.
     */
    public final LazyValue textByKey;

    public NotesExporter2(List annotations, Paper document, CiteSource pageLabels) {
        // annotations and pageLabels fail fast with NullPointerException; a null document fails on
        // the title read below.
        annotations.getClass();
        pageLabels.getClass();
        this.annotations = annotations;
        this.document = document;
        this.pageLabels = pageLabels;
        // The sanitised title is used only as the Markdown heading; buildHtml reads document.title
        // directly.
        this.title = TextUtils2.sanitizeFileName(document.title);
        LazyLoader initializer = new LazyLoader(this, 0);
        LazyValue annotationsByKey = new LazyValue(initializer);
        this.annotationsByKey = annotationsByKey;
        initializer = new LazyLoader(this, 1);
        LazyValue hiddenKeys = new LazyValue(initializer);
        this.hiddenKeys = hiddenKeys;
        initializer = new LazyLoader(this, 2);
        LazyValue textByKey = new LazyValue(initializer);
        this.textByKey = textByKey;
    }

    public static String buildHtml(NotesExporter2 exp) {
        // Keeps at most the first 10 characters of the current instant string for the footer.
        String timestamp = CharSets.take(10, InstantClock.currentInstantString());
        exp.getClass();
        NoteTextUtil noteTextUtil = NoteTextUtil.INSTANCE;
        String title = exp.document.title;
        String authors = exp.formatAuthors();

        HashSet seenIds = new HashSet<>();
        ArrayList deduped = new ArrayList<>();
        // The first occurrence of each id wins and list order is kept; hidden ids are removed only
        // after this de-duplication.
        for (Object annotation : exp.annotations) {
            if (seenIds.add(((StoredHighlight) annotation).id)) {
                deduped.add(annotation);
            }
        }

        ArrayList visible = new ArrayList<>();
        for (Object annotation : deduped) {
            if (!((Set) exp.hiddenKeys.getValue()).contains(((StoredHighlight) annotation).id)) {
                visible.add(annotation);
            }
        }

        // Sorts by the key from MultiFunction(23), breaking ties with MultiFunction(24), through
        // comparators that tolerate null keys.
        Iterable sorted = CollectionJoiner.sortedWith(visible, NullSafeComparators.compareBy(new MultiFunction(23), new MultiFunction(24)));
        ArrayList entries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sorted, 10));
        for (StoredHighlight h : (Iterable<StoredHighlight>) sorted) {
            String kind = h.kind;
            String text = h.text;
            int color = h.colorArgb;
            // The CiteSource gets a one-page list; a null answer becomes an empty label, so the
            // output shows "()".
            String pageLabel = exp.pageLabels.formatPages(CollectionUtils.listOf(h.pageIndex));
            if (pageLabel == null) {
                pageLabel = "";
            }

            String note = exp.getNoteText(h.id);
            entries.add(new NoteEntry(color, kind, text, pageLabel, note));
        }

        title.getClass();
        StringBuilder sb = new StringBuilder();
        sb.append("<p><small>Bradania notes</small></p>");
        sb.append("<h1>").append(NoteTextUtil.escapeHtml(title)).append("</h1>");
        if (authors.length() > 0) {
            sb.append("<p>").append(NoteTextUtil.escapeHtml(authors)).append("</p>");
        }

        for (Object entry : entries) {
            NoteEntry item = (NoteEntry) entry;
            String pageRef = FormatUtils.concat("(", item.pageLabel, ")");
            String quote = item.text;
            // Sticky notes print their text even when blank and never their note. Other kinds
            // print a coloured span only for non-blank text, then the note if present.
            if (EqualityUtils.areEqual(item.kind, "sticky_note")) {
                if (quote != null) {
                    sb.append("<p>")
                            .append(NoteTextUtil.escapeHtml(quote))
                            .append(" ").append(pageRef)
                            .append("</p>");
                }
            } else {
                if (quote != null && !CharSets.isBlank(quote)) {
                    sb.append("<p><span style=\"background-color: ");
                    // Masking with 0xFFFFFF drops alpha and keeps the value non-negative for %06x;
                    // for example, colour 0xFFFFEB3B becomes #ffeb3b.
                    Object[] colorArgs = new Object[]{item.color & 16777215};
                    sb.append(String.format("#%06x", Arrays.copyOf(colorArgs, 1)))
                            .append("\">").append(NoteTextUtil.escapeHtml(quote))
                            .append("</span> ").append(pageRef)
                            .append("</p>");
                }

                String note = item.note;
                if (note != null) {
                    sb.append("<p>").append(NoteTextUtil.escapeHtml(note))
                            .append("</p>");
                }
            }
        }

        sb.append("<p><small>Bradania \u00b7 " + timestamp + "</small></p>");
        return sb.toString();
    }

    /**
     * Joins with a newline the entry from textByKey and the highlight's own text when that text is
     * not blank. Missing parts are skipped, and an empty join returns null. Example: note "see fig
     * 2" and text "abc" give "see fig 2\nabc".
     */
    public final String getNoteText(String highlightKey) {
        // The array is a String[], so a non-String value from textByKey would fail here with
        // ArrayStoreException.
        Object[] values = new String[2];
        values[0] = ((Map) this.textByKey.getValue()).get(highlightKey);
        String[] parts = (String[]) values;
        StoredHighlight highlight = (StoredHighlight) ((Map) this.annotationsByKey.getValue()).get(highlightKey);
        String text;
        if (highlight == null || (text = highlight.text) == null || CharSets.isBlank(text)) {
            text = null;
        }
        parts[1] = text;

        String body = CollectionJoiner.joinToString(SetFactory.filterNotNull(parts), "\n", null, null, null, 62);
        return (body.length() == 0) ? null : body;
    }

    public final String toMarkdown() {
        StringBuilder sb = new StringBuilder();
        // Unlike buildHtml, hidden ids are dropped first and de-duplication happens per page
        // below, so an id stored under two page indexes appears on both pages.
        ArrayList visible = new ArrayList<>();
        Iterator iterator = this.annotations.iterator();
        while (iterator.hasNext()) {
            Object annotation = iterator.next();
            if (!((Set) this.hiddenKeys.getValue()).contains(((StoredHighlight) annotation).id)) {
                visible.add(annotation);
            }
        }

        // Groups highlights by page index in first-seen order; the TreeMap copy then orders pages
        // ascending, and a null page index would make that copy throw NullPointerException.
        LinkedHashMap byPage = new LinkedHashMap<>();
        for (Object annotation : visible) {
            Integer pageIndex = ((StoredHighlight) annotation).pageIndex;
            Object pageList = byPage.get(pageIndex);
            if (pageList == null) {
                pageList = MapLists.newListFor(pageIndex, byPage);
            }

            ((List) pageList).add(annotation);
        }

        TreeMap sortedPages = new TreeMap<>(byPage);
        sb.append("# " + this.title);
        sb.append("\n\n");
        Paper document = this.document;
        String citationKey = document.citationKey;
        // The byline appears only when the document has a citation key. It joins the non-empty
        // author string and the key, formatted by the citationKeyForm setting, with an em dash.
        if (citationKey != null) {
            String authors = formatAuthors();
            String authorsOrNull = authors.length() <= 0 ? null : authors;
            CitationKeyForm.COMPANION.getClass();
            sb.append(CollectionJoiner.joinToString(SetFactory.filterNotNull(new String[]{authorsOrNull, AppSettings.citationKeyForm.getValue().format(citationKey)}), " \u2014 ", null, null, null, 62));
            sb.append("\n\n");
        }

        for (Map.Entry entry : (Set<Map.Entry>) sortedPages.entrySet()) {
            Integer pageIndex = (Integer) entry.getKey();
            List pageAnnotations = (List) entry.getValue();
            pageAnnotations.getClass();
            HashSet seenIds = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            for (Object annotation : pageAnnotations) {
                if (seenIds.add(((StoredHighlight) annotation).id)) {
                    distinct.add(annotation);
                }
            }

            ArrayList lines = new ArrayList<>();
            for (Object annotation : distinct) {
                StoredHighlight h = (StoredHighlight) annotation;
                String mendeleyDocumentId = document.mendeleyDocumentId;
                String fileId = document.fileId;
                String mendeleyGroupId = document.mendeleyGroupId;
                pageIndex.getClass();
                int page = pageIndex;
                String remoteKey = h.remoteKey;
                String kind = h.kind;
                // With no link the suffix is empty; otherwise an arrow link is appended to the
                // entry's first line.
                String link = CitationCatalog.buildOpenLink(mendeleyDocumentId, fileId, mendeleyGroupId, page, remoteKey, null);
                String linkSuffix = link != null ? FormatUtils.concat(" [\u2197](", link, ")") : null;
                if (linkSuffix == null) {
                    linkSuffix = "";
                }

                String text = h.text;
                List pageRects = h.pageRects;
                kind.getClass();
                pageRects.getClass();
                // An area highlight is a "highlight" whose rectangles are absent or all blank, or
                // any kind flagged wordsUnknown.
                boolean areaHighlight = kind.equals("highlight") && (pageRects.isEmpty() || PageRects.allBlank(pageRects)) || h.wordsUnknown;
                String note = getNoteText(h.id);
                if (kind.equals("sticky_note")) {
                    note = null;
                }

                List entryLines;
                if (kind.equals("sticky_note")) {
                    entryLines = CollectionUtils.listOf("- \ud83d\udcdd " + (text != null ? text : "") + linkSuffix);
                } else {
                    boolean noText = text == null || CharSets.isBlank(text);
                    // With no text, a highlight counts as an area only by the flag above; other
                    // kinds count only when text is null and the kind is not "underline". Example:
                    // an underline with blank text falls through to the note-only branch.
                    if (noText && (kind.equals("highlight") ? areaHighlight : !kind.equals("underline") && text == null)) {
                        entryLines = CollectionJoiner.plus(CollectionUtils.listOf("- (area highlight)".concat(linkSuffix)), CollectionUtils.listOfNotNull(note));
                    } else if (noText) {
                        // In the note-only line, the note's later lines are indented two spaces to
                        // stay inside the list item; with no note, the highlight yields no line.
                        entryLines = CollectionUtils.listOfNotNull(note != null ? FormatUtils.concat("- \ud83d\udcdd ", IntParser.replace(note, "\n", "\n  "), linkSuffix) : null);
                    } else {
                        StringBuilder line;
                        String closing;
                        // Underlines are wrapped in underscores and every other kind in ==. The
                        // note, if any, follows as its own unprefixed line.
                        if (kind.equals("underline")) {
                            line = new StringBuilder("- _");
                            line.append(text);
                            closing = "_";
                        } else {
                            line = new StringBuilder("- ==");
                            line.append(text);
                            closing = "==";
                        }
                        entryLines = CollectionJoiner.plus(CollectionUtils.listOf(line.append(closing).append(linkSuffix).toString()), CollectionUtils.listOfNotNull(note));
                    }
                }

                CollectionJoiner.addAll(lines, entryLines);
            }

            // A page whose highlights produced no lines gets no heading.
            if (!lines.isEmpty()) {
                pageIndex.getClass();
                int key = pageIndex;
                CiteSource labels = this.pageLabels;
                String pageLabel = labels.cite(key);
                int pdfPage = pageIndex;
                // Takes the raw label for this index and trims it; an empty label counts as none.
                String rawLabel = (String) CollectionJoiner.getOrNull(pdfPage, labels.pageLabels);
                String trimmed = rawLabel != null ? CharSets.trim(rawLabel).toString() : null;
                if (trimmed != null && trimmed.length() <= 0) {
                    trimmed = null;
                }

                String pdfSuffix = "";
                // The PDF page is added only when a label exists and differs from index + 1.
                // Example: index 4 with label "iv" prints " (PDF p.5)", while label "5" prints
                // nothing.
                if (trimmed != null) {
                    pdfPage++;
                    if (!trimmed.equals(String.valueOf(pdfPage))) {
                        pdfSuffix = FormatUtils.concatInt(" (PDF p.", pageIndex.intValue() + 1, ")");
                    }
                }

                sb.append("## p." + pageLabel + pdfSuffix);
                sb.append("\n\n");
                for (Object line : lines) {
                    sb.append((String) line).append('\n');
                }

                sb.append('\n');
            }
        }

        return sb.toString();
    }

    /**
     * Builds the first author, plus " et al." when there are more, then the year, joined by ", ".
     * Either part may be missing, and with neither the result is empty. Example: three authors and
     * a year give "First et al., year".
     */
    public final String formatAuthors() {
        List authors = this.document.authors;
        String first = (String) CollectionJoiner.firstOrNull(authors);
        if (first != null) {
            if (authors.size() > 1) {
                first = first + " et al.";
            }
        } else {
            first = null;
        }

        Integer year = this.document.year;
        return CollectionJoiner.joinToString(SetFactory.filterNotNull(new String[]{first, year != null ? String.valueOf(year.intValue()) : null}), ", ", null, null, null, 62);
    }

    static {
        CiteSource.Companion defaults = CiteSource.Companion;
    }
}
