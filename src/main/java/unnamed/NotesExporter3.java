/*
 * Suspend lambda that exports one document's highlights to a file in the output directory and
 * returns that File. Variant 0 writes a JSON bundle: a CSL-style item with title, split author
 * names, year, DOI and reader links, plus a de-duplicated, sorted notes array. Any other variant
 * writes a Markdown outline grouped by page. Both read the session's store, sink and source,
 * create the directory, and write the text with FileIo. create and invoke only build a fresh
 * instance and run it at once.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Class: NotesExporter3
public final class NotesExporter3 extends SuspendLambda implements BinaryFunction {
    /**
     * 0 selects the JSON bundle; any other value selects Markdown.
     */
    public final int variant;
    /**
     * store is read as the citation item, sink as the highlight list, and source as the title used
     * in file names.
     */
    public final NotesSession session;
    public final File outputDir;

    public NotesExporter3(NotesSession session, File outputDir, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.session = session;
        this.outputDir = outputDir;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.variant) {
                case 0: {
                    // Rethrows if the resumed result carries a failure. No suspension point
                    // follows, so the body runs straight through to the write.
                    ResultKt.throwOnFailure(result);
                    CitationItem item = (CitationItem) this.session.store;
                    // Falls back to the file id when there is no cite key; this same id links
                    // every note to the item through itemId.
                    String itemId = item.citeKey;
                    if (itemId == null) {
                        itemId = item.fileId;
                    }
                    JSONObject itemJson = new JSONObject().put("id", itemId).put("type", "article-journal")
                            .put("title", item.title);
                    Iterable authors = item.authors;
                    ArrayList authorJsons = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(authors, 10));
                    for (String author : (Iterable<String>) authors) {
                        CharSequence trimmed = CharSets.trim(author).toString();
                        Pattern pattern = Pattern.compile("\\s+");
                        CharSets.checkSplitLimit(0);
                        // Split the trimmed name on runs of whitespace
                        Matcher matcher = pattern.matcher(trimmed);
                        List parts;
                        // With no whitespace the name is a single part and is written later as a
                        // literal author.
                        if (!matcher.find()) {
                            parts = CollectionUtils.listOf(trimmed.toString());
                        } else {
                            ArrayList pieces = new ArrayList<>(10);
                            int start = 0;
                            // Collects the text between whitespace runs, adding the piece after
                            // the last match once the loop ends. For example, "Ada  King Lovelace"
                            // gives [Ada, King, Lovelace]; no empty pieces appear at either end
                            // because the name was trimmed.
                            do {
                                pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
                            parts = pieces;
                        }
                        JSONObject authorJson = new JSONObject();
                        // Names with two or more parts get family and given fields computed from
                        // the parts, with given names joined by single spaces. A one-word name is
                        // kept whole as a literal.
                        if (parts.size() > 1) {
                            authorJson.put("family", CollectionJoiner.familyName(parts));
                            authorJson.put("given", CollectionJoiner.join(CollectionJoiner.givenNames(parts), " ", null, null, null, 0x3E));
                        } else {
                            authorJson.put("literal", CharSets.trim(author).toString());
                        }
                        authorJsons.add(authorJson);
                    }
                    JSONObject withAuthors = itemJson.put("author", new JSONArray(authorJsons));
                    Number year = item.year;
                    // Uses CSL date-parts nesting, so year 2019 becomes {"date-parts":[[2019]]};
                    // with no year, issued is left out.
                    if (year != null) {
                        int yearValue = year.intValue();
                        withAuthors.put("issued",
                                new JSONObject().put("date-parts", new JSONArray().put(new JSONArray().put(yearValue))));
                    }
                    String doi = item.doi;
                    if (doi != null) {
                        // An empty DOI produces no url, but the DOI field below is still written
                        // with the empty string.
                        if (doi.length() <= 0) {
                            doi = null;
                        }
                        if (doi != null) {
                            withAuthors.put("url", "https://doi.org/".concat(doi));
                        }
                    }
                    if (item.doi != null) {
                        withAuthors.put("DOI", item.doi);
                    }
                    // Both reference-manager keys are added only when a cite key exists.
                    if (item.citeKey != null) {
                        withAuthors.put("x-mendeley-document-id", item.citeKey);
                        withAuthors.put("x-mendeley-uri",
                                "https://www.mendeley.com/reference-manager/reader/" + item.citeKey + "/");
                    }
                    JSONObject withFileId = withAuthors.put("x-scholar-file-id", item.fileId);
                    Iterable highlights = (List) this.session.sink;
                    // Keep only the first highlight for each id
                    HashSet seenIds = new HashSet<>();
                    ArrayList uniqueHighlights = new ArrayList<>();
                    for (Object entry : highlights) {
                        // add returns false for an id already seen, so later duplicates are
                        // dropped while the original order of the kept entries holds.
                        if (seenIds.add(((StoredHighlight) entry).id)) {
                            uniqueHighlights.add(entry);
                        }
                    }
                    // Sorted by two keys through compareBy, with the second key breaking ties on
                    // the first.
                    Iterable sortedHighlights = CollectionJoiner.sortedWith(uniqueHighlights,
                            NullSafeComparators.compareBy(new SelectorFunction(17), new SelectorFunction(18)));
                    ArrayList noteJsons = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedHighlights, 10));
                    Iterator iterator = sortedHighlights.iterator();
                    while (iterator.hasNext()) {
                        Object[] colorArgs = new Object[1];
                        StoredHighlight highlight = (StoredHighlight) iterator.next();
                        // page is one-based, so pageIndex 0 is exported as 1. sectionPath is
                        // always an empty array, and putOpt leaves text and comment out when they
                        // are null.
                        JSONObject noteJson = new JSONObject().put("id", highlight.id).put("itemId", itemId)
                                .put("kind", highlight.kind).put("page", highlight.pageIndex + 1)
                                .put("sectionPath", new JSONArray()).putOpt("text", highlight.text)
                                .putOpt("comment", highlight.comment);
                        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF3366CC formats as
                        // #3366cc: six lowercase hex digits, zero-padded.
                        colorArgs[0] = highlight.colorArgb & 0xFFFFFF;
                        JSONObject withColor = noteJson.put("color", String.format("#%06x", Arrays.copyOf(colorArgs, 1)));
                        String createdAt = highlight.createdAt;
                        // A highlight with no creation time is stamped with the current export
                        // time.
                        if (createdAt == null) {
                            createdAt = InstantClock.currentInstantString();
                        }
                        JSONObject withCreatedAt = withColor.put("createdAt", createdAt);
                        String citeKey = item.citeKey;
                        if (citeKey != null) {
                            // Added only when the item has a cite key; it reuses the same reader
                            // link given on the item.
                            withCreatedAt.put("zoteroSelectURI",
                                    "https://www.mendeley.com/reference-manager/reader/" + citeKey + "/");
                        }
                        // Each note ends with a scheme link built from its own id.
                        noteJsons.add(withCreatedAt.put("bradaniaURI", "scholar://annotation/" + highlight.id));
                    }
                    JSONArray notes = new JSONArray(noteJsons);
                    // The bundle holds schema version 1, the export time, the device model, a
                    // single item and the note array.
                    JSONObject bundle = new JSONObject().put("schemaVersion", 1)
                            .put("exportedAt", InstantClock.currentInstantString())
                            .put("source", "Android (" + Build.MODEL + ")")
                            .put("items", new JSONArray().put(withFileId)).put("notes", notes);
                    // The directory is created first; the file name is the session source followed
                    // by -notes-bundle.json.
                    this.outputDir.mkdirs();
                    File bundleFile = new File(this.outputDir,
                            FormatUtils.concat((String) this.session.source, "-notes-bundle.json"));
                    // Pretty-printed with two-space indentation.
                    String bundleText = bundle.toString(2);
                    FileIo.writeText(bundleFile, bundleText);
                    // The written File becomes the coroutine's result.
                    return bundleFile;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    String title = (String) this.session.source;
                    Iterable highlights = (List) this.session.sink;
                    // Groups highlights by zero-based page index in first-seen order; the TreeMap
                    // copy below then orders the pages ascending.
                    LinkedHashMap byPage = new LinkedHashMap<>();
                    for (Object entry : highlights) {
                        Integer page = Integer.valueOf(((StoredHighlight) entry).pageIndex);
                        Object pageList = byPage.get(page);
                        if (pageList == null) {
                            // A page seen for the first time gets a new list stored in the map.
                            pageList = StringHelpers.putNewList(byPage, page);
                        }
                        ((List) pageList).add(entry);
                    }
                    TreeMap sortedPages = new TreeMap<>(byPage);
                    // The document opens with a level-one heading from the title and a blank line.
                    StringBuilder builder = new StringBuilder(FormatUtils.concat("# ", title));
                    builder.append("\n\n");
                    for (Map.Entry pageEntry : (Set<Map.Entry>) sortedPages.entrySet()) {
                        Integer page = (Integer) pageEntry.getKey();
                        Iterable pageHighlights = (List) pageEntry.getValue();
                        // Headings are one-based, so index 4 becomes "## p.5".
                        builder.append("## p." + (page.intValue() + 1));
                        builder.append("\n\n");
                        // Keep only the first highlight for each id
                        HashSet seenIds = new HashSet<>();
                        ArrayList uniqueHighlights = new ArrayList<>();
                        for (Object entry : pageHighlights) {
                            // Unlike the bundle, ids are de-duplicated within a page only, so one
                            // id that appears on two pages is listed under both.
                            if (seenIds.add(((StoredHighlight) entry).id)) {
                                uniqueHighlights.add(entry);
                            }
                        }
                        Iterator iterator = uniqueHighlights.iterator();
                        while (iterator.hasNext()) {
                            StoredHighlight highlight = (StoredHighlight) iterator.next();
                            String kind = highlight.kind;
                            String text = highlight.text;
                            // Sticky notes print with an emoji prefix and underlines in italics,
                            // with null text turned into an empty string for both. Other
                            // highlights with text are wrapped in == marks, and those without text
                            // print an area placeholder.
                            if (EqualityUtils.areEqual(kind, "sticky_note")) {
                                if (text == null) {
                                    text = "";
                                }
                                builder.append("- \uD83D\uDCDD ".concat(text));
                                builder.append('\n');
                            } else if (EqualityUtils.areEqual(kind, "underline")) {
                                if (text == null) {
                                    text = "";
                                }
                                builder.append("- _" + text + "_");
                                builder.append('\n');
                            } else if (text != null) {
                                builder.append("- ==" + text + "==");
                                builder.append('\n');
                            } else {
                                builder.append("- (area highlight)\n");
                            }
                            String comment = highlight.comment;
                            if (comment != null) {
                                // The comment becomes an indented sub-bullet; its newlines are
                                // given a four-space-indented replacement so later lines stay
                                // under the bullet.
                                builder.append("  - \uD83D\uDCDD ".concat(IntParser.indentLines(comment, "\n", "\n    ")));
                                builder.append('\n');
                            }
                        }
                        // A blank line closes each page section.
                        builder.append('\n');
                    }
                    String markdown = builder.toString();
                    this.outputDir.mkdirs();
                    // The file name is the title followed by -notes.md.
                    File markdownFile = new File(this.outputDir, FormatUtils.concat(title, "-notes.md"));
                    FileIo.writeText(markdownFile, markdown);
                    return markdownFile;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Variant 0 is kept and every other variant becomes 1, which invokeSuspend handles as
        // Markdown in the same way.
        switch (this.variant) {
            case 0:
                return new NotesExporter3(this.session, this.outputDir, continuation, 0);
            case 1:
                return new NotesExporter3(this.session, this.outputDir, continuation, 1);
            default:
                return new NotesExporter3(this.session, this.outputDir, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        Object scope = scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // Every variant builds a fresh instance through create and runs it immediately with Unit
        // as the resumed value.
        switch (this.variant) {
            case 0:
                return ((NotesExporter3) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((NotesExporter3) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
        return ((NotesExporter3) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is and the return value is
        // never produced.
        throw (T) thrown;
    }
}
