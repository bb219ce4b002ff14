/*
 * A coroutine body for two searches, chosen by kind, that returns a list of Hit objects. Kind 0
 * splits the query into terms and runs one SQLite query on page_text. It uses full-text MATCH for
 * ordinary terms and lowercase substring tests for terms that contain characters from scripts
 * written without spaces. Kind 1 reads each file's annotation sidecar JSON and keeps the
 * annotations for which TextExtractor.extract yields an excerpt. create copies the job with the
 * scope stored in continuationResult, and invoke runs that copy at once.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PageSearchJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final SearchDataSource dataSource;
    /**
     * Set by create to the launching scope, and cast to CoroutineScope2 in invokeSuspend, so it
     * must be set before that runs.
     */
    public Object continuationResult;
    public final String query;

    public PageSearchJob(String query, SearchDataSource dataSource, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.query = query;
        this.dataSource = dataSource;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return switch (kind) {
            case 0 -> {
                PageSearchJob pageSearchJob = new PageSearchJob(query, dataSource, continuation, 0);
                pageSearchJob.continuationResult = value;
                yield pageSearchJob;
            }
            default -> {
                PageSearchJob pageSearchJob = new PageSearchJob(query, dataSource, continuation, 1);
                pageSearchJob.continuationResult = value;
                yield pageSearchJob;
            }
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        Continuation continuation = (Continuation) continuationArg;
        return switch (kind) {
            // The job never runs on this instance. A fresh copy that carries the scope is created
            // and started with Unit, so the same job can be launched repeatedly.
            case 0 -> ((PageSearchJob) create(coroutineScope, continuation)).invokeSuspend(unit);
            default -> ((PageSearchJob) create(coroutineScope, continuation)).invokeSuspend(unit);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        SearchDataSource dataSource = this.dataSource;
        // No usable term and a failed query give no hits.
        Object found = java.util.Collections.emptyList();
        String queryString = this.query;
        String query = null;
        CoroutineScope2 scope = (CoroutineScope2) this.continuationResult;
        switch (kind) {
            case 0: {
                // Rethrows if the resumed value is a failed Result.
                ResultKt.throwOnFailure(obj);
                // NFC makes composed and decomposed spellings of a character produce identical
                // terms.
                CharSequence normalized = java.text.Normalizer.normalize(queryString, java.text.Normalizer.Form.NFC);
                Pattern pattern = Pattern.compile("\\s+");
                CharSets.requireNonNegativeLimit(0);
                Matcher matcher = pattern.matcher(normalized);
                Iterable parts;
                // Splits on runs of whitespace and keeps empty pieces. Example: " a  b" gives "",
                // "a" and "b", and the empty piece is dropped below.
                if (!matcher.find()) {
                    parts = CollectionUtils.listOf(normalized.toString());
                } else {
                    ArrayList pieces = new ArrayList(10);
                    int start = 0;
                    do {
                        pieces.add(normalized.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(normalized.subSequence(start, normalized.length()).toString());
                    parts = pieces;
                }
                ArrayList terms = new ArrayList(CollectionUtils.sizeOrDefault(parts, 10));
                for (String part : (Iterable<String>) parts) {
                    // Double quotes are removed so that a term cannot open or close a phrase
                    // inside the MATCH expression.
                    terms.add(IntParser.replace(part, "\"", ""));
                }
                ArrayList nonEmptyTerms = new ArrayList();
                for (Object term : terms) {
                    if (((String) term).length() > 0) {
                        nonEmptyTerms.add(term);
                    }
                }
                // Terms in scripts written without spaces are matched by substring instead of full-text search
                ArrayList spacedTerms = new ArrayList();
                ArrayList unspacedTerms = new ArrayList();
                for (Object item : nonEmptyTerms) {
                    String term = (String) item;
                    int length = term.length();
                    int offset = 0;
                    // Scans the code points of the term. The first one inside a listed range sends
                    // the whole term to unspacedTerms, and reaching the end sends it to
                    // spacedTerms, so each term lands in exactly one list.
                    while (true) {
                        if (offset < length) {
                            int codePointAt = term.codePointAt(offset);
                            if (3584 <= codePointAt && codePointAt < 3840) {
                                unspacedTerms.add(term);
                                break;
                            }
                            boolean unspacedScript = (4096 <= codePointAt && codePointAt < 4256) || ((4352 <= codePointAt && codePointAt < 4608) || ((6016 <= codePointAt && codePointAt < 6144) || ((11904 <= codePointAt && codePointAt < 12256) || ((12352 <= codePointAt && codePointAt < 12544) || ((12592 <= codePointAt && codePointAt < 12688) || ((12784 <= codePointAt && codePointAt < 12800) || ((13312 <= codePointAt && codePointAt < 19904) || ((19968 <= codePointAt && codePointAt < 40960) || ((44032 <= codePointAt && codePointAt < 55216) || ((63744 <= codePointAt && codePointAt < 64256) || ((65382 <= codePointAt && codePointAt < 65440) || (131072 <= codePointAt && codePointAt < 201552))))))))))));
                            // A supplementary code point spans two chars. Example: a surrogate
                            // pair at offset 0 moves the scan to offset 2.
                            if (Character.charCount(codePointAt) == 2) {
                                offset++;
                            }
                            if (!unspacedScript) {
                                offset++;
                            } else {
                                unspacedTerms.add(term);
                                break;
                            }
                        } else {
                            spacedTerms.add(term);
                            break;
                        }
                    }
                }
                // The spaced terms pass through TermFormatter and are joined with spaces into one
                // MATCH expression. If there are none, query stays null.
                query = spacedTerms.isEmpty() ? null : CollectionHelper.joinToString$default(spacedTerms, " ", null, null, new TermFormatter(11), 30);
                ArrayList loweredTerms = new ArrayList(CollectionUtils.sizeOrDefault(unspacedTerms, 10));
                for (Object term : unspacedTerms) {
                    // Locale.ROOT keeps the lowercasing independent of the device language.
                    loweredTerms.add(((String) term).toLowerCase(Locale.ROOT));
                }
                // A query made only of whitespace or quotes ends here with no hits.
                if (query == null && loweredTerms.isEmpty()) {
                    return found;
                }
                SQLiteDatabase readableDatabase = dataSource.database.getReadableDatabase();
                ArrayList args = new ArrayList();
                String sql;
                // On this path, column 2 is the FTS snippet, with matches wrapped in square
                // brackets and an ellipsis marking cut text.
                if (loweredTerms.isEmpty()) {
                    args.add(query);
                    sql = "SELECT path, page, snippet(page_text, '[', ']', '\u2026') FROM page_text WHERE body MATCH ? LIMIT 80";
                } else {
                    // Any unspaced term switches the query to the raw body. An optional MATCH is
                    // ANDed with one instr test per lowered term, all bound as parameters.
                    // Example: one spaced and one unspaced term give "body MATCH ? AND
                    // instr(lower(body), ?) > 0" with two arguments.
                    ArrayList conditions = new ArrayList();
                    if (query != null) {
                        conditions.add("body MATCH ?");
                        args.add(query);
                    }
                    for (Object term : loweredTerms) {
                        conditions.add("instr(lower(body), ?) > 0");
                        args.add(term);
                    }
                    sql = FormatUtils.buildQuery("SELECT path, page, body FROM page_text WHERE ", CollectionHelper.joinToString$default(conditions, " AND ", null, null, null, 62), " LIMIT 80");
                }
                Object rows;
                try {
                    Cursor rawQuery = readableDatabase.rawQuery(sql, (String[]) args.toArray(new String[0]));
                    try {
                        ArrayList hits = new ArrayList();
                        rows = hits;
                        while (rawQuery.moveToNext()) {
                            String text = rawQuery.getString(2);
                            String path = rawQuery.getString(0);
                            String pageText = rawQuery.getString(1);
                            // The page column is parsed in base 10, and a null result becomes page
                            // 0.
                            Integer parsedPage = IntParser.toIntOrNull(10, pageText);
                            int page = parsedPage != null ? parsedPage.intValue() : 0;
                            if (!loweredTerms.isEmpty()) {
                                // No snippet markers exist on this path, so only the first
                                // unspaced term is highlighted in the full body.
                                text = HighlightUtils.highlight(text, (String) CollectionHelper.first(loweredTerms));
                            }
                            hits.add(new Hit(path, page, text, null, null, 56));
                        }
                    } catch (Throwable failure) {
                        kotlin.io.CloseableKt.closeFinally(rawQuery, failure);
                        throw failure;
                    }
                    rawQuery.close();
                } catch (Throwable th) {
                    // Errors from rawQuery and the row loop land here. getReadableDatabase is
                    // outside this try, so its errors propagate.
                    rows = new Failure(th);
                }
                // A failed query yields no hits
                if (!(rows instanceof Failure)) {
                    found = rows;
                }
                return found;
            }
            default:
                ResultKt.throwOnFailure(obj);
                if (CharSets.isBlank(queryString)) {
                    return found;
                }
                // The spaced query is computed once and reused for every annotation.
                String spacedQuery = LayoutKinds.spaceBetweenScripts(queryString, null);
                ArrayList annotationHits = new ArrayList();
                // dataSource.fetch supplies the files, and a sidecar is read only if it exists.
                for (File file : (List<File>) dataSource.fetch()) {
                    HashMap registry = AnnotationFiles.cache;
                    File annotationFile = AnnotationFiles.sidecarFor(file);
                    if (annotationFile.exists()) {
                        try {
                            Charset charset = CharsetConstants.UTF_8;
                            // Any error while parsing this file stops its loop, but hits already
                            // added from it are kept.
                            String json = FileIo.readText(annotationFile, charset);
                            // optJSONArray returns null rather than throwing when the key is
                            // absent, so such a file gives no hits.
                            JSONArray annotations = new JSONObject(json).optJSONArray("annotations");
                            if (annotations != null) {
                                int length = annotations.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject annotation = annotations.getJSONObject(index);
                                    if (JsonFilters.accepts(annotation)) {
                                        String excerpt = TextExtractor.extract(spacedQuery, annotation);
                                        if (excerpt != null) {
                                            JSONArray positions = annotation.optJSONArray("positions");
                                            // The page defaults to 1 when positions, its first
                                            // entry or its page key is missing. It is stored
                                            // 1-based and converted to 0-based, so page 3 becomes
                                            // index 2.
                                            JSONObject firstPosition = positions != null ? positions.optJSONObject(0) : null;
                                            int pageNumber;
                                            if (firstPosition != null) {
                                                pageNumber = firstPosition.optInt("page", 1);
                                            } else {
                                                pageNumber = 1;
                                            }
                                            int pageIndex = pageNumber - 1;
                                            JSONObject color = annotation.optJSONObject("color");
                                            Integer argb = null;
                                            if (color != null) {
                                                int red = color.optInt("r");
                                                int green = color.optInt("g");
                                                // Packs r, g and b into an opaque ARGB int, with
                                                // missing channels read as 0. Example: r 255, g 128,
                                                // b 0 gives 0xFFFF8000.
                                                int packed = color.optInt("b") | 0xff000000 | (red << 16) | (green << 8);
                                                argb = new Integer(packed);
                                            }
                                            String absolutePath = file.getAbsolutePath();
                                            // The excerpt is cut with a limit of 160.
                                            String snippet = CharSets.truncate(160, excerpt);
                                            String annotationKind = annotation.optString("kind");
                                            // optString yields an empty string when kind is
                                            // missing.
                                            annotationHits.add(new Hit(absolutePath, pageIndex, snippet, annotationKind, argb, 32));
                                        }
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                            // Unreadable annotation files are skipped
                        }
                    }
                }
                return annotationHits;
        }
    }
}
