/*
 * Runs one of twenty-one small background jobs for a reading app, chosen by the variant number
 * fixed at construction. The jobs include cache and file writes under per-file locks, a
 * page-layout fingerprint, citation metadata resolution, annotation and page-text search,
 * on-device text generation, document loading, sharing, sign-in completion and copying between
 * content URIs. Each instance keeps its inputs in the receiver, first, second and third fields,
 * and what those hold depends on the variant. A caller starts a job through invoke, which calls
 * create to build a fresh copy tied to the new continuation and then runs invokeSuspend on that
 * copy. invokeSuspend switches on the variant and either returns a value directly or wraps the
 * outcome in a ResultUtils holding a FailureResult. Small private helpers carry out the longer
 * variants.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.ai.TextGenerationException;
import com.bradania.mendeley.companion.UnreadableDocumentException;
import com.bradania.mendeley.translation.LlamaTranslator;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineStart;

/**
 * One class serves as the coroutine body for many unrelated jobs. Every constructor and every
 * switch is keyed on the same variant number, so adding a job means adding matching cases to
 * create, invoke and invokeSuspend. If one of them is missed, a new variant number falls through
 * to the default branches, and those build and run the URI copy job.
 */
public final class ReadingAstWork extends SuspendingLambda implements TwoArgFunction {
    /**
     * Fixed for the life of the instance, and copied unchanged into every instance that create
     * builds. Values 0 to 19 pick their own branch. Any other value runs the content-URI copy in
     * the default branches, and create always rebuilds that job as variant 20.
     */
    public final int variant;
    /**
     * Left mutable because create fills it after construction for most variants, with the scope
     * handed to create. For variants 0, 1, 6, 7, 9, 10, 12 and 14 it instead holds a captured
     * input, such as a list, a context or a fragment, and create copies that value forward.
     */
    public Object receiver;
    /**
     * The types of first, second and third change with the variant, and they are only cast when a
     * branch reads them. A job built with the wrong argument types therefore fails with a
     * ClassCastException when it runs, not when it is constructed.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Builds variant 18, the AST store job. Note the crossed slots: the bytes go into second and
     * the file into third. The case 18 branch of create passes (first, third, second) so that each
     * value lands back in the same slot.
     */
    public ReadingAstWork(ReadingAstSession session, File file, byte[] bytes, ContinuationRef continuation) {
        super(2, continuation);
        variant = 18;
        first = session;
        third = file;
        second = bytes;
    }

    /**
     * Builds variant 1, the cache write that reports to a listener. The listener is kept in first
     * and the callback in third, the reverse of the order the parameters arrive in. Case 1 of
     * create and invokeSuspend read them back from those same slots.
     */
    public ReadingAstWork(CacheFileHolder holder, byte[] bytes, Callback callback, TwoArgFunction listener,
            ContinuationRef continuation) {
        super(2, continuation);
        variant = 1;
        receiver = holder;
        second = bytes;
        third = callback;
        first = listener;
    }

    /**
     * General constructor for variants whose receiver is not captured. The receiver stays null
     * until create assigns the scope, so invokeSuspend must only run on an instance that create
     * produced.
     */
    public ReadingAstWork(Object firstValue, Object secondValue, Object thirdValue, ContinuationRef continuation,
            int variant) {
        super(2, continuation);
        this.variant = variant;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * General constructor for variants that capture a receiver value. create uses it to carry that
     * value, rather than the new scope, into the copy.
     */
    public ReadingAstWork(Object receiverValue, Object firstValue, Object secondValue, Object thirdValue,
            ContinuationRef continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        receiver = receiverValue;
        first = firstValue;
        second = secondValue;
        third = thirdValue;
    }

    /**
     * Builds variant 9, text generation. The action is stored in second and the callback in third,
     * which is the slot order that case 9 of create and of invokeSuspend expect.
     */
    public ReadingAstWork(Context context, GenerationRequest request, Callback callback, Action action,
            ContinuationRef continuation) {
        super(2, continuation);
        variant = 9;
        receiver = context;
        first = request;
        third = callback;
        second = action;
    }

    /**
     * Variant 12. Turns each citation entry into formatted text keyed by the entry's key. For each
     * entry it fetches server metadata, but only when the entry's lookup id is in the allowed set.
     * It merges that metadata field by field over the entry's own metadata, builds a record and
     * formats it with the CitationStyle held in third. The map keeps entry order. If two entries
     * share a key, the later value replaces the earlier one but keeps the first position.
     */
    private final Object resolveCitations(Object result) {
        ResultChecks.throwOnFailure(result);
        Map resolved = new LinkedHashMap<>();
        for (CitedEntry entry : (List<CitedEntry>) this.receiver) {
            String key = entry.key();
            String lookupId = entry.lookupId;
            JSONObject metadata;
            // The set in first limits which ids get fetched. An entry with a null id, or an id not
            // in the set, skips straight to the else branch at the bottom and is built from its
            // own metadata only.
            if (lookupId != null && ((Set) first).contains(lookupId)) {
                metadata = (JSONObject) ((LookupFunction) ((MetadataFetcher) second).fetch).invoke(lookupId);
            } else {
                metadata = null;
            }
            CitationMetadata fallback = entry.metadata;
            BibRecord citation;
            if (metadata != null) {
                JSONObject identifiers = metadata.optJSONObject("identifiers");
                JSONArray websites = metadata.optJSONArray("websites");
                // Only some fields fall back to the entry's own metadata when the fetched JSON
                // lacks them: title, authors, year, source, DOI and arXiv id. Every other field is
                // taken from the fetched JSON alone and may end up null.
                String title = JsonFields.string("title", metadata);
                if (title == null) {
                    title = fallback.title;
                }
                ArrayList authorList = JsonFields.names(metadata.optJSONArray("authors"));
                List authors = authorList;
                // An empty fetched author array counts as missing, so a response of "authors": []
                // keeps the entry's own authors.
                if (authorList.isEmpty()) {
                    authors = fallback.authors;
                }
                Integer year;
                // When "year" is present and not null, optInt converts it, so a string such as
                // "2021" yields 2021. An unconvertible value or any number at or below zero
                // becomes null instead of falling back. The fallback year is used only when the
                // key is absent or null.
                if (metadata.has("year") && !metadata.isNull("year")) {
                    int yearNumber = metadata.optInt("year");
                    year = yearNumber;
                    if (yearNumber <= 0) {
                        year = null;
                    }
                } else {
                    year = fallback.year;
                }
                Integer month;
                // A month must lie from 1 to 12. For example, 13 or 0 gives null. Unlike year, a
                // missing month never falls back to the entry's metadata.
                if (metadata.has("month") && !metadata.isNull("month")) {
                    int monthNumber = metadata.optInt("month");
                    month = monthNumber;
                    if (1 > monthNumber || monthNumber >= 13) {
                        month = null;
                    }
                } else {
                    month = null;
                }
                String type = JsonFields.string("type", metadata);
                String source = JsonFields.string("source", metadata);
                if (source == null) {
                    source = fallback.source;
                }
                String volume = JsonFields.string("volume", metadata);
                String issue = JsonFields.string("issue", metadata);
                String pages = JsonFields.string("pages", metadata);
                String publisher = JsonFields.string("publisher", metadata);
                String city = JsonFields.string("city", metadata);
                String institution = JsonFields.string("institution", metadata);
                String edition = JsonFields.string("edition", metadata);
                String series = JsonFields.string("series", metadata);
                ArrayList editors = JsonFields.names(metadata.optJSONArray("editors"));
                // DOI and arXiv id fall back to the entry's metadata. ISBN is taken from the
                // fetched identifiers only. The identifiers object may be null, and
                // JsonFields.identifier receives it as it is.
                String doi = JsonFields.identifier("doi", identifiers);
                if (doi == null) {
                    doi = fallback.doi;
                }
                String arxiv = JsonFields.identifier("arxiv", identifiers);
                if (arxiv == null) {
                    arxiv = fallback.arxiv;
                }
                String isbn = JsonFields.identifier("isbn", identifiers);
                // When "websites" is absent the range is 0 until 0, which is empty. The loop then
                // ends at once with website null and never touches the null array.
                Iterator websiteIndices = Ranges.until(0, websites != null ? websites.length() : 0).iterator();
                String website;
                // first website entry that looks like a link
                do {
                    IntRangeIterator indices = (IntRangeIterator) websiteIndices;
                    if (!indices.hasMore) {
                        website = null;
                        break;
                    }
                    int index = indices.nextInt();
                    websites.getClass();
                    String candidate = websites.optString(index);
                    candidate.getClass();
                    website = StringOps.trim(candidate).toString();
                    if (!TextNumbers.startsWith(website, "http", false)) {
                        website = null;
                    }
                } while (website == null);
                // The confirmed flag always comes from the entry's own metadata and never from the
                // fetched JSON.
                boolean confirmed = fallback.confirmed;
                title.getClass();
                authors.getClass();
                String mappedType;
                // The labels sort the fetched type into three outcomes. Leaving mapped keeps
                // mappedType. Leaving unmapped or unmappedLate sets mappedType to null. Leaving
                // the switch normally sets it to "report". A null type skips the whole switch and
                // ends as null.
                mapped: {
                    unmapped: {
                        unmappedLate: {
                            if (type != null) {
                                // This preset value survives only on the generic path below when a
                                // source is present, so a generic item with a source becomes
                                // "journal".
                                mappedType = "journal";
                                typeSwitch: switch (type.hashCode()) {
                                    // Each case matches the hash of one type string and then
                                    // confirms it with equals. A different string that happens to
                                    // share the hash leaves by break unmapped and maps to null.
                                    case -1897124142:
                                        // statute, television_broadcast, computer_program, patent,
                                        // bill, case, film and hearing all end with a plain break.
                                        // That break leaves the switch, and the code after it maps
                                        // them to "report".
                                        if (!type.equals("statute")) {
                                            break unmapped;
                                        }
                                        break;
                                    case -1882837804:
                                        if (!type.equals("television_broadcast")) {
                                            break unmapped;
                                        }
                                        break;
                                    case -1817118368:
                                        if (!type.equals("computer_program")) {
                                            break unmapped;
                                        }
                                        break;
                                    case -1419464905:
                                        if (!type.equals("journal")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case -1279054358:
                                        // "preprint" is renamed to "working_paper". The matching
                                        // types listed further down, such as journal, thesis and
                                        // book, keep their own name.
                                        if (!type.equals("preprint")) {
                                            break unmapped;
                                        }
                                        mappedType = "working_paper";
                                        break mapped;
                                    case -995364504:
                                        if (!type.equals("patent")) {
                                            break unmapped;
                                        }
                                        break;
                                    case -934521548:
                                        if (!type.equals("report")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case -874816820:
                                        if (!type.equals("thesis")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case -718584678:
                                        if (!type.equals("web_page")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case -351450293:
                                        if (!type.equals("magazine_article")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case -80148009:
                                        // For "generic", the order of the checks decides the
                                        // result. With a source it becomes "journal". With no
                                        // source but an arXiv id it becomes "working_paper". With
                                        // neither it falls out of the switch and becomes "report".
                                        if (!type.equals("generic")) {
                                            break unmapped;
                                        }
                                        if (source != null) {
                                            break mapped;
                                        }
                                        if (arxiv != null) {
                                            mappedType = "working_paper";
                                            break mapped;
                                        }
                                        break;
                                    case 3023879:
                                        if (!type.equals("bill")) {
                                            break unmapped;
                                        }
                                        break;
                                    case 3029737:
                                        if (!type.equals("book")) {
                                            break unmapped;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case 3046192:
                                        if (!type.equals("case")) {
                                            break unmapped;
                                        }
                                        break;
                                    case 3143044:
                                        if (!type.equals("film")) {
                                            break unmapped;
                                        }
                                        break;
                                    case 23181054:
                                        if (!type.equals("working_paper")) {
                                            break unmappedLate;
                                        }
                                        // a working paper stays one only when it looks like a preprint
                                        preprint: {
                                            // With an arXiv id present, the checks are skipped and
                                            // the type stays "working_paper". Otherwise the source
                                            // and publisher are lowercased, and any null between
                                            // them is dropped, before the marker test.
                                            if (arxiv == null) {
                                                ArrayList venues = ArrayHelpers.listOfNotNull(new String[]{source, publisher});
                                                int capacity = Lists.collectionSizeOrDefault(venues, 10);
                                                ArrayList loweredVenues = new ArrayList<>(capacity);
                                                int venueCount = venues.size();
                                                int venueIndex = 0;
                                                while (venueIndex < venueCount) {
                                                    Object venue = venues.get(venueIndex);
                                                    venueIndex++;
                                                    String lowered = ((String) venue).toLowerCase(Locale.ROOT);
                                                    lowered.getClass();
                                                    loweredVenues.add(lowered);
                                                }
                                                List markers = Lists.listOf(new String[]{"rxiv", "ssrn", "preprint",
                                                        "research square"});
                                                // If any lowercased venue contains one of the
                                                // markers, break preprint keeps "working_paper". For
                                                // example, a source of "bioRxiv" contains "rxiv". A
                                                // venue with no marker lets the loop go on to the
                                                // next venue.
                                                if (!loweredVenues.isEmpty()) {
                                                    int loweredCount = loweredVenues.size();
                                                    int loweredIndex = 0;
                                                    venueLoop: while (loweredIndex < loweredCount) {
                                                        Object venue = loweredVenues.get(loweredIndex);
                                                        loweredIndex++;
                                                        String venueText = (String) venue;
                                                        if (!markers.isEmpty()) {
                                                            Iterator markerIterator = markers.iterator();
                                                            String marker;
                                                            do {
                                                                if (!markerIterator.hasNext()) {
                                                                    continue venueLoop;
                                                                }
                                                                marker = (String) markerIterator.next();
                                                            } while (!StringOps.contains(venueText, marker, false));
                                                            break preprint;
                                                        }
                                                    }
                                                }
                                                String doiText;
                                                // A null DOI is tested as an empty string, and no
                                                // listed prefix is contained in it, so such an entry
                                                // goes on to become "report".
                                                if (doi != null) {
                                                    doiText = doi.toLowerCase(Locale.ROOT);
                                                    doiText.getClass();
                                                } else {
                                                    doiText = "";
                                                }
                                                // Each prefix is tested with contains, not
                                                // startsWith, so it may appear anywhere in the DOI.
                                                // The do-while stops on the first hit and falls
                                                // through to "working_paper". If all prefixes miss,
                                                // break typeSwitch sends the entry to "report".
                                                List doiPrefixes = Lists.listOf(new String[]{"10.48550/", "10.1101/", "10.2139/ssrn",
                                                        "10.21203/rs.", "10.20944/preprints"});
                                                if (doiPrefixes.isEmpty()) {
                                                    break;
                                                }
                                                Iterator prefixIterator = doiPrefixes.iterator();
                                                do {
                                                    if (!prefixIterator.hasNext()) {
                                                        break typeSwitch;
                                                    }
                                                } while (!StringOps.contains(doiText, (String) prefixIterator.next(), false));
                                            }
                                        }
                                        mappedType = "working_paper";
                                        break mapped;
                                    case 322313552:
                                        if (!type.equals("newspaper_article")) {
                                            break unmappedLate;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case 795728692:
                                        if (!type.equals("hearing")) {
                                            break unmappedLate;
                                        }
                                        break;
                                    case 1184683159:
                                        if (!type.equals("encyclopedia_article")) {
                                            break unmappedLate;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case 1246057436:
                                        if (!type.equals("conference_proceedings")) {
                                            break unmappedLate;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    case 1738303375:
                                        if (!type.equals("book_section")) {
                                            break unmappedLate;
                                        }
                                        mappedType = type;
                                        break mapped;
                                    default:
                                        // A type not listed here, or a hash match whose equals
                                        // test fails, leaves by unmappedLate and ends with
                                        // mappedType null.
                                        break unmappedLate;
                                }
                                // Reached only by leaving the switch normally. That happens for
                                // the legal and media types above, for a generic item without
                                // source or arXiv id, and for a working paper that shows no
                                // preprint sign.
                                mappedType = "report";
                                break mapped;
                            }
                        }
                    }
                    mappedType = null;
                }
                // Builds the record from the merged metadata first. The day, genre, accessed date
                // and language below are then written onto the built record, because the
                // CitationMetadata constructor here takes none of them.
                citation = RecordBuilder.build(new CitationMetadata(title, authors, year, month, mappedType, source, volume,
                        issue, pages, publisher, city, institution, edition, series, editors, doi, arxiv, isbn, website,
                        confirmed), key);
                // The day is added only on top of the year the built record already carries. If
                // RecordBuilder produced no issued date, the fetched day is discarded.
                PartialDate issued = citation.issued;
                Integer issuedYear;
                if (issued != null) {
                    issuedYear = issued.year;
                } else {
                    issuedYear = null;
                }
                // A numeric "day" is used directly, with fractions cut off by intValue. A string
                // such as "07" is parsed in base 10. Any other value, or text that does not parse,
                // gives null. No range check is applied to the day here.
                Object rawDay = metadata.opt("day");
                Number dayNumber;
                if (rawDay instanceof Number) {
                    dayNumber = (Number) rawDay;
                } else {
                    dayNumber = null;
                }
                Integer day;
                if (dayNumber != null) {
                    day = dayNumber.intValue();
                } else {
                    Object dayValue = metadata.opt("day");
                    String dayText;
                    if (dayValue instanceof String) {
                        dayText = (String) dayValue;
                    } else if (dayValue instanceof Number) {
                        dayText = ((Number) dayValue).toString();
                    } else {
                        dayText = null;
                    }
                    if (dayText != null) {
                        day = TextNumbers.parseIntOrNull(10, dayText);
                    } else {
                        day = null;
                    }
                }
                // Rebuilds the issued date with the existing month and the new day. For example,
                // an issued date of 2020-03 with day 5 becomes 2020-03-05, and with no month it
                // becomes 2020 with day 5.
                if (issuedYear != null && day != null) {
                    int yearValue = issuedYear;
                    PartialDate current = citation.issued;
                    Integer currentMonth = current != null ? current.month : null;
                    citation.issued = new PartialDate(yearValue, currentMonth, day);
                }
                Set genreTerms = Vocabulary.TERMS;
                // The genre is the normalized "genre" value. Only when that is null, the fetched
                // type was "working_paper" and the record came out as a report does the genre
                // become "Working paper". This keeps a trace of the working paper that was turned
                // into a report above.
                if ((citation.genre = Vocabulary.normalize(JsonValues.string("genre", metadata))) == null
                        && Equality.equal(type, "working_paper") && citation.type == CitationType.REPORT) {
                    citation.genre = "Working paper";
                }
                // Parses "accessed" in three tries, stopping at the first success: an ISO-style
                // pattern, then a numeric pattern, then a year plus a month name. Null, blank or
                // unrecognized text gives a null accessed date.
                String accessedText = JsonValues.string("accessed", metadata);
                PartialDate accessed;
                parsedAccessed: {
                    if (accessedText != null) {
                        List dateFormats = DateParsing.FORMATS;
                        String trimmed = StringOps.trim(accessedText).toString();
                        if (trimmed.length() != 0) {
                            // Group 1 must parse as the year or the next pattern is tried. Groups
                            // 2 and 3 are optional, so an ISO match with only a year gives a date
                            // with null month and day.
                            RegexMatch isoMatch = DateParsing.ISO_PATTERN.find(trimmed, 0);
                            if (isoMatch != null) {
                                List<MatchedGroup> groups = isoMatch.groups;
                                Number yearNumber = TextNumbers.toIntOrNull((String) ((GroupValues) isoMatch.groupValues()).get(1));
                                if (yearNumber != null) {
                                    int yearValue = yearNumber.intValue();
                                    MatchedGroup monthGroup = groups.get(2);
                                    Integer monthValue = monthGroup != null ? TextNumbers.parseIntOrNull(10, monthGroup.value) : null;
                                    MatchedGroup dayGroup = groups.get(3);
                                    Integer dayValue = dayGroup != null ? TextNumbers.parseIntOrNull(10, dayGroup.value) : null;
                                    accessed = new PartialDate(yearValue, monthValue, dayValue);
                                    break parsedAccessed;
                                }
                            }
                            RegexMatch numericMatch = DateParsing.NUMERIC_PATTERN.find(trimmed, 0);
                            if (numericMatch != null) {
                                List<MatchedGroup> groups = numericMatch.groups;
                                Number yearNumber = TextNumbers.toIntOrNull((String) ((GroupValues) numericMatch.groupValues()).get(1));
                                if (yearNumber != null) {
                                    int yearValue = yearNumber.intValue();
                                    MatchedGroup monthGroup = groups.get(2);
                                    Integer monthValue = monthGroup != null ? TextNumbers.parseIntOrNull(10, monthGroup.value) : null;
                                    MatchedGroup dayGroup = groups.get(3);
                                    Integer dayValue = dayGroup != null ? TextNumbers.parseIntOrNull(10, dayGroup.value) : null;
                                    accessed = new PartialDate(yearValue, monthValue, dayValue);
                                    break parsedAccessed;
                                }
                            }
                            // Last resort for text like "March 5, 2021". The first year-pattern
                            // match sets the year. The month comes from the words, and the day
                            // from the remaining numbers.
                            RegexPattern yearPattern = DateParsing.YEAR_PATTERN;
                            int dayIndex = 0;
                            RegexMatch yearMatch = yearPattern.find(trimmed, 0);
                            Integer yearFound;
                            if (yearMatch != null && (yearFound = TextNumbers.parseIntOrNull(10, yearMatch.value())) != null) {
                                int yearValue = yearFound;
                                String lowered = trimmed.toLowerCase(Locale.ROOT);
                                lowered.getClass();
                                // The lowercased text is split into words and empty pieces are
                                // dropped, so runs of separators do not produce blank tokens.
                                Iterable words = DateParsing.WORD_SPLITTER.split(lowered);
                                ArrayList tokens = new ArrayList<>();
                                for (Object part : words) {
                                    Object token;
                                    Object kept = token = part;
                                    if (((String) token).length() > 0) {
                                        tokens.add(kept);
                                    }
                                }
                                int tokenCount = tokens.size();
                                int tokenIndex = 0;
                                String token;
                                Integer monthValue;
                                // first month name, full or abbreviated to three letters
                                do {
                                    if (tokenIndex >= tokenCount) {
                                        monthValue = null;
                                        break;
                                    }
                                    Object next = tokens.get(tokenIndex);
                                    tokenIndex++;
                                    token = (String) next;
                                    HashMap months = DateParsing.MONTHS;
                                    monthValue = (Integer) months.get(token);
                                    if (monthValue == null) {
                                        monthValue = (Integer) months.get(StringOps.take(3, token));
                                    }
                                } while (monthValue == null || token.length() < 3);
                                Integer dayValue;
                                if (monthValue != null) {
                                    // The numbers are split from the original trimmed text. Pieces
                                    // that are not integers are ignored.
                                    Iterable numbers = DateParsing.NUMBER_SPLITTER.split(trimmed);
                                    ArrayList candidates = new ArrayList<>();
                                    for (String part : (Iterable<String>) numbers) {
                                        Integer parsed = TextNumbers.toIntOrNull(part);
                                        if (parsed != null) {
                                            candidates.add(parsed);
                                        }
                                    }
                                    int candidateCount = candidates.size();
                                    while (true) {
                                        Object candidate;
                                        if (dayIndex < candidateCount) {
                                            candidate = candidates.get(dayIndex);
                                            dayIndex++;
                                            int candidateValue = ((Number) candidate).intValue();
                                            // Takes the first number from 1 to 31 that is not
                                            // equal to the year. With numbers 5 and 2021 and year
                                            // 2021, the day is 5. With only 2021 the day stays
                                            // null. The day is looked for only when a month was
                                            // found.
                                            if (1 > candidateValue || candidateValue >= 32 || candidateValue == yearValue) {
                                                continue;
                                            }
                                        } else {
                                            candidate = null;
                                        }
                                        dayValue = (Integer) candidate;
                                        break;
                                    }
                                } else {
                                    dayValue = null;
                                }
                                // The year is always set on this path, while month and day may
                                // each be null. For example, "2021 notes" gives a year-only date.
                                accessed = new PartialDate(yearValue, monthValue, dayValue);
                            } else {
                                accessed = null;
                            }
                        } else {
                            accessed = null;
                        }
                    } else {
                        accessed = null;
                    }
                }
                citation.accessed = accessed;
                Set languageTerms = Vocabulary.TERMS;
                // The language is normalized the same way as the genre. A missing or unrecognized
                // value leaves it as whatever Vocabulary.normalize returns for that input.
                citation.language = Vocabulary.normalize(JsonValues.string("language", metadata));
            } else {
                // No fetched metadata, either because the id was not allowed or because the lookup
                // returned null. The record is then built from the entry's own metadata, without
                // the extra fields above.
                citation = RecordBuilder.build(fallback, key);
            }
            // Formatting uses the CitationStyle from third, so every entry in one run shares the
            // same style.
            resolved.put(key, RecordFormatter.format(citation, (CitationStyle) third));
        }
        return resolved;
    }

    /**
     * Variant 15. Runs at most one pending jump action per call. A PAGE jump triggers the action
     * in second, and any other kind triggers the one in third. With no pending jump it returns
     * straight away without touching either action.
     */
    private final Object handlePendingJump(Object result) {
        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
        ResultChecks.throwOnFailure(result);
        PendingJumpHolder holder = (PendingJumpHolder) this.first;
        JumpKind kind = (JumpKind) holder.pendingJump.getValue();
        UnitValue unit = UnitValue.INSTANCE;
        if (kind == null) {
            return unit;
        }
        ActionListener pageAction = (ActionListener) this.second;
        ActionListener otherAction = (ActionListener) this.third;
        try {
            // Exceptions from the action are swallowed, so the pending jump below is still cleared
            // even when the action fails. A failing jump is therefore not retried.
            ActionListener.trigger(kind != JumpKind.PAGE ? otherAction : pageAction);
        } catch (Throwable e) {}
        holder.pendingJump.setValue(null);
        return unit;
    }

    /**
     * Variant 16. Shares one URI with its MIME type and then clears the pending share in the view
     * model. A null payload does nothing, and the pending state is then left as it is.
     */
    private final Object shareSingle(Object result) {
        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
        ResultChecks.throwOnFailure(result);
        SharePayload payload = (SharePayload) this.first;
        if (payload != null) {
            Context context = (Context) this.third;
            try {
                // The pending share is cleared even when ShareSheet.share throws, because the
                // exception is swallowed here. The same request is therefore never offered twice.
                ShareSheet.share(context, Lists.singleton(payload.uri), payload.mimeType);
            } catch (Throwable e) {}
            ((ReaderViewModel) second).shareState.pending.setValue(null);
        }
        return UnitValue.INSTANCE;
    }

    private final Object shareFiles(Object result) {
        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
        ResultChecks.throwOnFailure(result);
        List files = (List) this.first;
        if (files != null) {
            Context context = (Context) this.third;
            try {
                ShareSheet.share(context, files, "*/*");
            } catch (Throwable e) {}
            ((ReaderViewModel) second).exportState.pendingFiles.setValue(null);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Variant 18. Stores serialized AST bytes to the file in third. When the session has stamp
     * pages, it first writes them to a sidecar file beside it. A sidecar failure is only logged.
     * The main write decides the returned ResultUtils: Unit on success, otherwise a FailureResult.
     */
    private final Object storeAst(Object result) {
        File file = (File) this.third;
        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
        ResultChecks.throwOnFailure(result);
        StampPages stampPages = (StampPages) ((ReadingAstSession) first).stampPages;
        Object outcome = UnitValue.INSTANCE;
        if (stampPages != null) {
            Object stampOutcome;
            try {
                FileSync store = FileSync.INSTANCE;
                String path = file.getPath();
                path.getClass();
                // The sidecar name comes from the main path: a ".json" suffix is removed, then
                // ".stamp-pages" is added. For example, "/a/doc.json" gives "/a/doc.stamp-pages",
                // and "/a/doc.ast" gives "/a/doc.ast.stamp-pages".
                String stampPath = StringOps.removeSuffix(path, ".json").concat(".stamp-pages");
                File stampFile = new File(stampPath);
                byte[] bytes = stampPages.toBytes();
                File parentFile = stampFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // Tries the write first without a lock. Only when tryWrite reports false is the
                // write repeated under the file's lock through FileWriteTask. Parent folders are
                // created beforehand so that neither attempt fails on a missing folder.
                if (!AtomicFiles.tryWrite(stampFile, bytes, false)) {
                    AtomicFiles.withFileLock(stampFile, new FileWriteTask(stampFile, bytes, 25));
                }
                stampOutcome = outcome;
            } catch (Throwable e) {
                stampOutcome = new FailureResult(e);
            }
            // A sidecar failure is logged with its message and does not change outcome, so the
            // main file is still written below.
            Throwable error = ResultUtils.exceptionOrNull(stampOutcome);
            if (error != null) {
                Log.w("ReadingAst", "stamp pages not stored: " + error.getMessage());
            }
        }
        byte[] bytes = (byte[]) this.second;
        try {
            FileSync store = FileSync.INSTANCE;
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // The main file goes through the same try-then-lock write as the sidecar.
            // syncDirectory on the parent folder runs only after that write returns, and it is
            // inside the same try block, so a sync failure also counts as a store failure.
            if (!AtomicFiles.tryWrite(file, bytes, false)) {
                AtomicFiles.withFileLock(file, new FileWriteTask(file, bytes, 25));
            }
            FileSync.syncDirectory(file.getParentFile());
        } catch (Throwable e) {
            outcome = new FailureResult(e);
        }
        Throwable error = ResultUtils.exceptionOrNull(outcome);
        if (error != null) {
            Log.w("ReadingAst", "store failed: " + error.getMessage());
        }
        // The ResultUtils is returned rather than thrown, so a caller must inspect it to learn
        // whether the store failed. The failure has also been logged at this point.
        return new ResultUtils(outcome);
    }

    /**
     * Variant 19. Triggers the listener only when both states in first and second are true. It
     * then sets the second state to false, so a later call does nothing until that flag is raised
     * again.
     */
    private final Object resetWhenActive(Object result) {
        MutableState2 flagState = (MutableState2) this.second;
        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
        ResultChecks.throwOnFailure(result);
        if ((Boolean) ((MutableState2) first).getValue() && (Boolean) flagState.getValue()) {
            ActionListener listener = (ActionListener) this.third;
            try {
                ActionListener.trigger(listener);
            } catch (Throwable e) {}
            // The flag is cleared even if the listener threw, because that exception is swallowed
            // above.
            flagState.setValue(Boolean.FALSE);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Makes a fresh job for a new continuation with the same variant and inputs. Most variants
     * take the given receiver, which is the coroutine scope, into their receiver field. Variants
     * 0, 1, 6, 7, 9, 10, 12 and 14 instead carry over the receiver value they captured and ignore
     * the argument. The casts here make an input of the wrong type fail at this point.
     */
    @Override
    public final ContinuationRef create(Object receiver, ContinuationRef continuation) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                // Variant 0 uses the constructor that stores a receiver, keeping the captured
                // CacheFileHolder. The archive, bytes and callback stay in first, second and third.
                return new ReadingAstWork((CacheFileHolder) this.receiver, (ArchiveHandle) first, (byte[]) second,
                        (Callback) third, continuation, 0);
            case 1:
                return new ReadingAstWork((CacheFileHolder) this.receiver, (byte[]) second, (Callback) third,
                        (TwoArgFunction) first, continuation);
            case 2:
                {
                    ReadingAstWork work = new ReadingAstWork((FetchSource) first, (SourceBytes) second,
                            (DocumentRef) third, continuation, 2);
                    work.receiver = receiver;
                    return work;
                }
            case 3:
                {
                    ReadingAstWork work = new ReadingAstWork((AuthMode) first, (MutableState2) second,
                            (ActionListener) third, continuation, 3);
                    work.receiver = receiver;
                    return work;
                }
            case 4:
                {
                    ReadingAstWork work = new ReadingAstWork((CacheJob) first, (RenderSource) second,
                            (Callback) third, continuation, 4);
                    work.receiver = receiver;
                    return work;
                }
            case 5:
                {
                    ReadingAstWork work = new ReadingAstWork((PageInput) first, (JSONObject) second, (String) third,
                            continuation, 5);
                    work.receiver = receiver;
                    return work;
                }
            case 6:
                return new ReadingAstWork((AuthOutcome) this.receiver, (Action) first, (MutableState2) second,
                        (MutableState2) third, continuation, 6);
            case 7:
                return new ReadingAstWork((List) this.receiver, (String) first, (SearchFilters) second,
                        (SortOrder) third, continuation, 7);
            case 8:
                {
                    ReadingAstWork work = new ReadingAstWork((String) first, (String) second, (InkIndex) third,
                            continuation, 8);
                    work.receiver = receiver;
                    return work;
                }
            case 9:
                return new ReadingAstWork((Context) this.receiver, (GenerationRequest) first, (Callback) third,
                        (Action) second, continuation);
            case 10:
                return new ReadingAstWork((MutableState2) this.receiver, (MutableState2) first,
                        (MutableState2) second, (MainActivity) third, continuation, 10);
            case 11:
                {
                    ReadingAstWork work = new ReadingAstWork((DocumentInfo) first, (DocumentLoader) second,
                            (String) third, continuation, 11);
                    work.receiver = receiver;
                    return work;
                }
            case 12:
                return new ReadingAstWork((List) this.receiver, (Set) first, (MetadataFetcher) second,
                        (CitationStyle) third, continuation, 12);
            case 13:
                {
                    ReadingAstWork work = new ReadingAstWork((BlobStore) first, (BlobEntry) second, (String) third,
                            continuation, 13);
                    work.receiver = receiver;
                    return work;
                }
            case 14:
                return new ReadingAstWork((PdfFragment) this.receiver, (MutableState2) first, (MutableState2) second,
                        (MutableState2) third, continuation, 14);
            case 15:
                {
                    ReadingAstWork work = new ReadingAstWork((PendingJumpHolder) first, (ActionListener) second,
                            (ActionListener) third, continuation, 15);
                    work.receiver = receiver;
                    return work;
                }
            case 16:
                {
                    ReadingAstWork work = new ReadingAstWork((SharePayload) first, (ReaderViewModel) second,
                            (Context) third, continuation, 16);
                    work.receiver = receiver;
                    return work;
                }
            case 17:
                {
                    ReadingAstWork work = new ReadingAstWork((List) first, (ReaderViewModel) second, (Context) third,
                            continuation, 17);
                    work.receiver = receiver;
                    return work;
                }
            case 18:
                {
                    // The file and bytes are passed back in swapped order because the variant 18
                    // constructor takes the file before the bytes, but stores the bytes in second.
                    ReadingAstWork work = new ReadingAstWork((ReadingAstSession) first, (File) third, (byte[]) second,
                            continuation);
                    work.receiver = receiver;
                    return work;
                }
            case 19:
                {
                    ReadingAstWork work = new ReadingAstWork((MutableState2) first, (MutableState2) second,
                            (ActionListener) third, continuation, 19);
                    work.receiver = receiver;
                    return work;
                }
            // Every variant number not listed above lands here and becomes variant 20, the
            // content-URI copy.
            default:
                {
                    ReadingAstWork work = new ReadingAstWork((Context) first, (Uri) second, (Uri) third, continuation,
                            20);
                    work.receiver = receiver;
                    return work;
                }
        }
    }

    /**
     * Entry point with the scope and continuation. It always creates a new instance through create
     * and runs invokeSuspend on it with Unit, so the fields of this instance are never changed by
     * running the job. Variants 2, 3, 4, 6, 10, 14, 15, 16, 17 and 19 give the caller Unit
     * whatever invokeSuspend returned. The others pass that return value through.
     */
    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        CoroutineScopeRef scope = (CoroutineScopeRef) scopeValue;
        ContinuationRef continuation = (ContinuationRef) continuationValue;
        switch (variant) {
            case 0:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 2:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 6:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 8:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 9:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 10:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 12:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 13:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 14:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 15:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 16:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
            case 19:
                {
                    ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                return ((ReadingAstWork) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    /**
     * Runs the job chosen by the variant. Any Throwable from a branch, including checked ones, is
     * rethrown unchanged through rethrowUnchecked, so the method needs no throws clause.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int variant = this.variant;
            // Locals shared by several branches. Variant 14 uses the bucket label, the "0" label
            // and the card flag. Variants 11 and 20 use copyResult, which starts as null and so
            // acts as the null fallback in variant 11.
            String ownBucket = "1-5";
            String zeroLabel = "0";
            int cardFlag = 0;
            Object copyResult = null;
            switch (variant) {
                // Variant 0. Builds a cache write task for the archive and bytes and runs it under
                // the lock of the holder's source file. Whatever the lock call returns becomes
                // this job's result.
                case 0:
                    {
                        ResultChecks.throwOnFailure(result);
                        CacheFileHolder holder = (CacheFileHolder) this.receiver;
                        FileHolder fileHolder = holder.source;
                        ArchiveHandle archive = (ArchiveHandle) this.first;
                        byte[] bytes = (byte[]) this.second;
                        Callback callback = (Callback) this.third;
                        CacheWriteTask task = new CacheWriteTask(archive, bytes, callback, holder, 2);
                        fileHolder.getClass();
                        ConcurrentHashMap locks = AtomicFiles.locks;
                        return AtomicFiles.withFileLock((File) fileHolder.file, task);
                    }
                // Variant 1. Same locked cache write as variant 0, but the task is given the
                // holder, bytes, callback and listener instead of an archive.
                case 1:
                    {
                        ResultChecks.throwOnFailure(result);
                        CacheFileHolder holder = (CacheFileHolder) this.receiver;
                        FileHolder fileHolder = holder.source;
                        byte[] bytes = (byte[]) this.second;
                        Callback callback = (Callback) this.third;
                        TwoArgFunction listener = (TwoArgFunction) this.first;
                        CacheWriteTask task = new CacheWriteTask(holder, bytes, callback, listener, 3);
                        fileHolder.getClass();
                        ConcurrentHashMap locks = AtomicFiles.locks;
                        return AtomicFiles.withFileLock((File) fileHolder.file, task);
                    }
                // Variant 2. Launches a fetch worker and then a store worker in the given scope,
                // both with the UNDISPATCHED start mode and in that order. It returns Unit without
                // waiting for either of them.
                case 2:
                    {
                        ResultChecks.throwOnFailure(result);
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        CoroutineStart start = CoroutineStart.UNDISPATCHED;
                        FetchSource source = (FetchSource) this.first;
                        SourceBytes bytes = (SourceBytes) this.second;
                        CoroutineBuilders.launch(scope, null, start, new FetchWorker(source, bytes, null, 0), 1);
                        DocumentRef ref = (DocumentRef) this.third;
                        CoroutineBuilders.launch(scope, null, start, new StoreWorker(source, ref, null, 23), 1);
                        return UnitValue.INSTANCE;
                    }
                // Variant 3. In CODE mode it first clears the text state in second to an empty
                // string, and only then triggers the listener. Listener failures are swallowed, so
                // the job always ends with Unit.
                case 3:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        if ((AuthMode) this.first == AuthMode.CODE) {
                            ((MutableState2) this.second).setValue("");
                        }
                        ActionListener listener = (ActionListener) this.third;
                        try {
                            ActionListener.trigger(listener);
                        } catch (Throwable e) {}
                        return UnitValue.INSTANCE;
                    }
                // Variant 4. Runs a render cache task under the lock of the job's file. The task's
                // result is dropped, and this branch always returns Unit.
                case 4:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        ConcurrentHashMap locks = AtomicFiles.locks;
                        CacheJob job = (CacheJob) this.first;
                        File jobFile = job.file;
                        RenderSource renderSource = (RenderSource) this.second;
                        Callback callback = (Callback) this.third;
                        AtomicFiles.withFileLock(jobFile, new RenderCacheTask(job, scope, renderSource, callback));
                        return UnitValue.INSTANCE;
                    }
                // Variant 5. Builds a LayoutFingerprint for a page source from three inputs: the
                // template loaded from the text in third, the layout JSON in second, and page
                // metrics and tags from first. It works out page size, margins, page-count bucket,
                // column count, body font size, item kind counts and a short hash.
                case 5:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        String templateText = (String) this.third;
                        PageInput page = (PageInput) this.first;
                        Object loaded;
                        try {
                            // A template load failure is caught and turned into a null template.
                            // That only empties the kind counts, and the rest of the fingerprint
                            // is still built.
                            loaded = TemplateLoader.load(templateText, page.jsonText());
                        } catch (Throwable e) {
                            loaded = new FailureResult(e);
                        }
                        AnalysisReport template = (AnalysisReport) (loaded instanceof FailureResult ? null : loaded);
                        RegexPattern pattern = LayoutFingerprint.blockPattern;
                        JSONObject layout = (JSONObject) this.second;
                        Map kindCounts;
                        // Groups template items by kind name, then counts distinct keys in each
                        // group. For example, items (K, a), (K, a) and (L, b) give K=1 and L=1.
                        // The TreeMap then orders the result by kind name.
                        if (template != null) {
                            Iterable items = template.findings;
                            LinkedHashMap grouped = new LinkedHashMap<>();
                            for (Object element : items) {
                                Object item;
                                Object current = item = element;
                                String kindName = ((Finding) item).code.name();
                                Object group = grouped.get(kindName);
                                if (group == null) {
                                    group = GroupingHelpers.putNewList(kindName, grouped);
                                }
                                ((List) group).add(current);
                            }
                            int capacity = MapHelpers.mapCapacity(grouped.size());
                            Map distinctCounts = new LinkedHashMap<>(capacity);
                            for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                                Object key = entry.getKey();
                                Iterable value = (List) entry.getValue();
                                HashSet set = new HashSet<>();
                                for (Finding tagged : (Iterable<Finding>) value) {
                                    set.add(tagged.key);
                                }
                                distinctCounts.put(key, set.size());
                            }
                            kindCounts = new TreeMap<>(distinctCounts);
                        } else {
                            kindCounts = EmptyMaps.INSTANCE;
                        }
                        List emptyList = EmptyLists.INSTANCE;
                        page.getClass();
                        List defaultBlocks;
                        List parsedBlocks;
                        PageInput pageSource;
                        // A null layout leaves parsedBlocks null, and a layout without a "blocks"
                        // array leaves it as the empty list. Either way no margins, columns or
                        // font size can be derived, and those values come out as 0, 1 and 0.0.
                        if (layout != null) {
                            JSONArray blockArray = layout.optJSONArray("blocks");
                            if (blockArray != null) {
                                IntRangeValue blockRange = Ranges.until(0, blockArray.length());
                                ArrayList blockList = new ArrayList<>();
                                parsedBlocks = blockList;
                                Iterator blockIterator = blockRange.iterator();
                                while (true) {
                                    IntRangeIterator blockIndices = (IntRangeIterator) blockIterator;
                                    if (!blockIndices.hasMore) {
                                        break;
                                    }
                                    JSONObject blockJson = blockArray.optJSONObject(blockIndices.nextInt());
                                    List savedEmpty;
                                    JSONArray savedBlockArray;
                                    PageInput savedPage;
                                    Iterator savedBlockIterator;
                                    ArrayList savedBlockList;
                                    LayoutTextBlock block;
                                    // A null entry in "blocks" produces no block. The saved copies
                                    // only carry the loop variables through unchanged, so the rest
                                    // of the blocks are still read.
                                    if (blockJson == null) {
                                        savedEmpty = emptyList;
                                        savedBlockArray = blockArray;
                                        savedPage = page;
                                        savedBlockIterator = blockIterator;
                                        savedBlockList = blockList;
                                        block = null;
                                    } else {
                                        String kind = blockJson.optString("kind");
                                        kind.getClass();
                                        RegexPattern quadPattern = LayoutFingerprint.blockPattern;
                                        JSONArray quadArray = blockJson.optJSONArray("quads");
                                        List quads;
                                        if (quadArray != null) {
                                            IntRangeValue quadRange = Ranges.until(0, quadArray.length());
                                            ArrayList quadList = new ArrayList<>();
                                            quads = quadList;
                                            Iterator quadIterator = quadRange.iterator();
                                            while (true) {
                                                IntRangeIterator quadIndices = (IntRangeIterator) quadIterator;
                                                savedEmpty = emptyList;
                                                if (!quadIndices.hasMore) {
                                                    break;
                                                }
                                                JSONObject quadJson = quadArray.optJSONObject(quadIndices.nextInt());
                                                JSONArray heldBlockArray;
                                                JSONArray heldQuadArray;
                                                PageInput heldPage;
                                                String heldKind;
                                                Iterator heldBlockIterator;
                                                Iterator heldQuadIterator;
                                                ArrayList heldBlockList;
                                                Quad quad;
                                                quadDone: {
                                                    noQuad: {
                                                        // A quad needs both a "top_left" and a
                                                        // "bottom_right" object. Without either one it is
                                                        // dropped through the noQuad label.
                                                        if (quadJson != null) {
                                                            JSONObject topLeft = quadJson.optJSONObject("top_left");
                                                            if (topLeft != null) {
                                                                heldBlockArray = blockArray;
                                                                JSONObject bottomRight = quadJson.optJSONObject("bottom_right");
                                                                if (bottomRight != null) {
                                                                    Double[] corners = new Double[4];
                                                                    double x1 = topLeft.optDouble("x");
                                                                    heldQuadArray = quadArray;
                                                                    heldBlockIterator = blockIterator;
                                                                    heldQuadIterator = quadIterator;
                                                                    double y1 = topLeft.optDouble("y");
                                                                    heldKind = kind;
                                                                    double x2 = bottomRight.optDouble("x");
                                                                    double y2 = bottomRight.optDouble("y");
                                                                    heldPage = page;
                                                                    corners[0] = x1;
                                                                    corners[1] = y1;
                                                                    corners[2] = x2;
                                                                    heldBlockList = blockList;
                                                                    corners[3] = y2;
                                                                    List cornerList = Lists.listOf(corners);
                                                                    allFinite: {
                                                                        // Missing coordinates come back from optDouble as
                                                                        // NaN. If any of the four corners is NaN, break
                                                                        // noQuad drops the quad. Only when all four are
                                                                        // numbers does allFinite end normally and the quad
                                                                        // get built.
                                                                        if (!cornerList.isEmpty()) {
                                                                            Iterator cornerIterator = cornerList.iterator();
                                                                            do {
                                                                                if (!cornerIterator.hasNext()) {
                                                                                    break allFinite;
                                                                                }
                                                                            } while (!Double.isNaN(((Number) cornerIterator.next())
                                                                                    .doubleValue()));
                                                                            break noQuad;
                                                                        }
                                                                    }
                                                                    int quadPage = quadJson.optInt("page");
                                                                    // The corners are put in order, so swapped points
                                                                    // still give a valid box. For example, top_left
                                                                    // (100, 50) and bottom_right (20, 80) give left 20,
                                                                    // top 50, right 100 and bottom 80. A missing "page"
                                                                    // becomes page 0 through optInt.
                                                                    double left = Math.min(x1, x2);
                                                                    double top = Math.min(y1, y2);
                                                                    double right = Math.max(x1, x2);
                                                                    double bottom = Math.max(y1, y2);
                                                                    quad = new Quad(left, top, right, bottom, quadPage);
                                                                    break quadDone;
                                                                }
                                                            } else {
                                                                heldBlockArray = blockArray;
                                                            }
                                                        } else {
                                                            heldBlockArray = blockArray;
                                                        }
                                                        heldQuadArray = quadArray;
                                                        heldPage = page;
                                                        heldKind = kind;
                                                        heldBlockIterator = blockIterator;
                                                        heldQuadIterator = quadIterator;
                                                        heldBlockList = blockList;
                                                    }
                                                    quad = null;
                                                }
                                                if (quad != null) {
                                                    quadList.add(quad);
                                                }
                                                // These assignments restore the same loop variables
                                                // that were held above, so each quad iteration
                                                // leaves the block state exactly as it found it.
                                                emptyList = savedEmpty;
                                                blockArray = heldBlockArray;
                                                quadArray = heldQuadArray;
                                                blockIterator = heldBlockIterator;
                                                quadIterator = heldQuadIterator;
                                                kind = heldKind;
                                                page = heldPage;
                                                blockList = heldBlockList;
                                                parsedBlocks = blockList;
                                            }
                                        } else {
                                            savedEmpty = emptyList;
                                            quads = savedEmpty;
                                        }
                                        savedBlockArray = blockArray;
                                        savedPage = page;
                                        String blockKind = kind;
                                        savedBlockIterator = blockIterator;
                                        savedBlockList = blockList;
                                        RegexPattern linePattern = LayoutFingerprint.blockPattern;
                                        // The line map is read the same way as the quads. A null
                                        // entry is skipped. A missing or NaN fontSize becomes
                                        // null, and a missing utf16Length becomes 0.
                                        JSONArray lineArray = blockJson.optJSONArray("lineMap");
                                        List lines;
                                        if (lineArray != null) {
                                            IntRangeValue lineRange = Ranges.until(0, lineArray.length());
                                            ArrayList lineList = new ArrayList<>();
                                            lines = lineList;
                                            Iterator lineIterator = lineRange.iterator();
                                            while (true) {
                                                IntRangeIterator lineIndices = (IntRangeIterator) lineIterator;
                                                if (!lineIndices.hasMore) {
                                                    break;
                                                }
                                                JSONObject lineJson = lineArray.optJSONObject(lineIndices.nextInt());
                                                LineInfo line;
                                                if (lineJson == null) {
                                                    line = null;
                                                } else {
                                                    double fontSizeValue = lineJson.optDouble("fontSize");
                                                    Double fontSize = fontSizeValue;
                                                    if (Double.isNaN(fontSizeValue)) {
                                                        fontSize = null;
                                                    }
                                                    int utf16Length = lineJson.optInt("utf16Length");
                                                    line = new LineInfo(fontSize, utf16Length);
                                                }
                                                if (line != null) {
                                                    lineList.add(line);
                                                }
                                            }
                                        } else {
                                            lines = savedEmpty;
                                        }
                                        // Blocks keep their "kind" text exactly as given. The
                                        // margin and body tests below compare it with equals, so
                                        // the match is case-sensitive.
                                        block = new LayoutTextBlock(blockKind, quads, lines);
                                    }
                                    ArrayList collected = savedBlockList;
                                    if (block != null) {
                                        collected.add(block);
                                    }
                                    blockArray = savedBlockArray;
                                    blockList = collected;
                                    parsedBlocks = blockList;
                                    blockIterator = savedBlockIterator;
                                    page = savedPage;
                                    emptyList = savedEmpty;
                                }
                                defaultBlocks = emptyList;
                            } else {
                                defaultBlocks = emptyList;
                                parsedBlocks = defaultBlocks;
                            }
                            pageSource = page;
                        } else {
                            defaultBlocks = emptyList;
                            pageSource = page;
                            parsedBlocks = null;
                        }
                        List allBlocks;
                        // allBlocks is the list of parsed blocks, or the empty list when the
                        // layout had none. Every later step reads only allBlocks.
                        if (parsedBlocks == null) {
                            allBlocks = defaultBlocks;
                        } else {
                            allBlocks = parsedBlocks;
                        }
                        PageInput source = pageSource;
                        Map pageMap = source.pageMap;
                        String kindValue = TextUtils.cleanValue(source.kind);
                        String idValue = TextUtils.cleanValue(source.id);
                        Iterable tags = source.tags;
                        tags.getClass();
                        // Tags that cleanToken rejects are dropped. The TreeSet then removes
                        // duplicates and sorts the rest, and only the first 24 in that order go
                        // into the fingerprint and its hash.
                        ArrayList cleanTags = new ArrayList<>();
                        for (String tag : (Iterable<String>) tags) {
                            String token = TextUtils.cleanToken(tag);
                            if (token != null) {
                                cleanTags.add(token);
                            }
                        }
                        TreeSet sortedTags = new TreeSet<>();
                        Iterables.toCollection(cleanTags, sortedTags);
                        List topTags = Iterables.take(sortedTags, 24);
                        Integer zero = 0;
                        pageMap.getClass();
                        // page sizes in millimetres, rounded to steps of 5
                        LinkedHashMap sizeCounts = new LinkedHashMap<>();
                        for (PageMetric metric : (Collection<PageMetric>) pageMap.values()) {
                            // Converts page points to millimetres rounded to steps of 5. For
                            // example, a width of 595 gives 595 × 25.4 / 72 ≈ 209.9, then / 5 ≈
                            // 41.98, which rounds to 42, so 210. A height of 842 gives ≈ 297.0,
                            // then 59.4, which rounds to 59, so 295.
                            Integer widthMm = (int) (TextUtils.round(metric.width * 25.4 / 72.0 / 5.0) * 5.0);
                            Integer heightMm = (int) (TextUtils.round(metric.height * 25.4 / 72.0 / 5.0) * 5.0);
                            ValuePair size = new ValuePair(widthMm, heightMm);
                            Integer previous = (Integer) sizeCounts.get(size);
                            int count;
                            if (previous != null) {
                                count = previous;
                            } else {
                                count = 0;
                            }
                            count++;
                            sizeCounts.put(size, count);
                        }
                        Set sizeEntries = sizeCounts.entrySet();
                        sizeEntries.getClass();
                        Iterable sizeIterable = (Iterable) sizeEntries;
                        KeySelector bySize = new KeySelector(27);
                        // The most frequent size is chosen by count through KeySelector and
                        // SelectorComparator. With no page metrics the map is empty, and the size
                        // falls back to 0 x 0.
                        Map.Entry mostCommon = (Map.Entry) Iterables.maxWithOrNull(sizeIterable,
                                new SelectorComparator(16, bySize));
                        ValuePair pageSize;
                        if (mostCommon == null) {
                            pageSize = new ValuePair(zero, zero);
                        } else {
                            Object key = mostCommon.getKey();
                            key.getClass();
                            pageSize = (ValuePair) key;
                        }
                        int pageWidth = ((Number) pageSize.first).intValue();
                        int pageHeight = ((Number) pageSize.second).intValue();
                        HashMap maxBottom = new HashMap<>();
                        HashMap minTop = new HashMap<>();
                        // For each page, keeps the lowest bottom and the highest top among quads
                        // of all blocks except "headerFooter" and "unknown" ones. Running headers
                        // and footers therefore do not count toward the margins.
                        for (LayoutTextBlock block : (List<LayoutTextBlock>) allBlocks) {
                            if (!block.kind.equals("headerFooter") && !block.kind.equals("unknown")) {
                                for (Quad quad : (List<Quad>) block.quads) {
                                    int quadPage = quad.page;
                                    Integer bottomKey = quadPage;
                                    Double bottomSoFar = (Double) maxBottom.get(quadPage);
                                    maxBottom.put(bottomKey,
                                            Math.max(bottomSoFar != null ? bottomSoFar.doubleValue() : Double.NEGATIVE_INFINITY, quad.bottom));
                                    Integer topKey = quadPage;
                                    Double topSoFar = (Double) minTop.get(quadPage);
                                    minTop.put(topKey,
                                            Math.min(topSoFar != null ? topSoFar.doubleValue() : Double.POSITIVE_INFINITY, quad.top));
                                }
                            }
                        }
                        String kindText = kindValue;
                        String idText = idValue;
                        ArrayList bottomPercents = new ArrayList<>();
                        ArrayList topPercents = new ArrayList<>();
                        for (Map.Entry pageEntry : (Set<Map.Entry>) maxBottom.entrySet()) {
                            int pageIndex = ((Number) pageEntry.getKey()).intValue();
                            double lowest = ((Number) pageEntry.getValue()).doubleValue();
                            PageMetric metric = (PageMetric) pageMap.get(pageIndex);
                            // Pages without metrics, or with a height of zero or less, are left
                            // out, so they add no margin values and no division by zero can
                            // happen.
                            if (metric == null) {
                                continue;
                            }
                            double pageTop = metric.top;
                            double height = metric.height;
                            Double highest = (Double) minTop.get(pageIndex);
                            if (highest != null) {
                                double highestValue = highest;
                                if (!(height <= 0.0)) {
                                    // Both values are measured from the bottom edge of the page as
                                    // a share of its height, clamped to 0–100. For example, with
                                    // top 0 and height 800, a lowest bottom of 720 gives (800 −
                                    // 720) / 800 = 0.1, so 10. A highest top of 80 gives 720 / 800
                                    // = 0.9, so 90.
                                    bottomPercents.add(Integer.valueOf((int) TextUtils.round(Ranges.coerceIn((pageTop + height - lowest) / height, 0.0, 1.0)
                                            * 100.0)));
                                    topPercents.add(Integer.valueOf((int) TextUtils.round(Ranges.coerceIn((pageTop + height - highestValue) / height, 0.0, 1.0)
                                            * 100.0)));
                                }
                            }
                        }
                        // Takes the middle element of the sorted list, or the upper middle one for
                        // an even count. For example, [10, 12, 20, 30] gives index 2, so 20. An
                        // empty list gives 0.
                        int bottomGap = bottomPercents.isEmpty() ? 0 : ((Number) Iterables.sorted(bottomPercents).get(bottomPercents.size() / 2)).intValue();
                        int topGap;
                        if (topPercents.isEmpty()) {
                            topGap = 0;
                        } else {
                            topGap = ((Number) Iterables.sorted(topPercents).get(topPercents.size() / 2)).intValue();
                        }
                        int pageCount = source.pageNumber;
                        // Page count buckets: below 1 gives "0", 1–5 gives "1-5", 6–10 gives
                        // "6-10", 11–20 gives "11-20", and anything above gives "21+". For
                        // example, 12 pages give "11-20".
                        String pageBucket = pageCount < 1 ? "0" : pageCount <= 5 ? "1-5" : pageCount <= 10 ? "6-10" : pageCount <= 20 ? "11-20" : "21+";
                        HashMap bodyQuadsByPage = new HashMap<>();
                        // Only blocks whose kind equals BODY_KIND are grouped, by the page number
                        // of each quad. A block whose quads span several pages adds quads to each
                        // of those pages.
                        for (LayoutTextBlock block : (List<LayoutTextBlock>) allBlocks) {
                            if (block.kind.equals(LayoutFingerprint.BODY_KIND)) {
                                for (Quad quad : (List<Quad>) block.quads) {
                                    Integer pageKey = quad.page;
                                    Object pageQuads = bodyQuadsByPage.get(pageKey);
                                    if (pageQuads == null) {
                                        pageQuads = new ArrayList<>();
                                        bodyQuadsByPage.put(pageKey, pageQuads);
                                    }
                                    ((Collection) pageQuads).add(quad);
                                }
                            }
                        }
                        // a page counts as two-column when narrow body quads sit on both halves
                        int pagesChecked = 0;
                        int twoColumnPages = 0;
                        for (Map.Entry pageEntry : (Set<Map.Entry>) bodyQuadsByPage.entrySet()) {
                            int pageIndex = ((Number) pageEntry.getKey()).intValue();
                            List pageQuads = (List) pageEntry.getValue();
                            PageMetric metric = (PageMetric) pageMap.get(pageIndex);
                            List keptBlocks;
                            Map keptPageMap;
                            int keptTopGap;
                            if (metric == null) {
                                keptBlocks = allBlocks;
                                keptPageMap = pageMap;
                                keptTopGap = topGap;
                            } else {
                                double pageLeft = metric.left;
                                double width = metric.width;
                                keptBlocks = allBlocks;
                                int quadCount = pageQuads.size();
                                keptPageMap = pageMap;
                                // A page is checked only if it has metrics, at least two body
                                // quads and a positive width. Other pages count neither as checked
                                // nor as two-column.
                                if (quadCount >= 2 && !(width <= 0.0)) {
                                    pagesChecked++;
                                    keptTopGap = topGap;
                                    int capacity = Lists.collectionSizeOrDefault(pageQuads, 10);
                                    ArrayList quadWidths = new ArrayList<>(capacity);
                                    for (Quad quad : (List<Quad>) pageQuads) {
                                        quadWidths.add(Double.valueOf(quad.right - quad.left));
                                    }
                                    List sortedWidths = Iterables.sorted(quadWidths);
                                    // The median width uses the same upper-middle index as the
                                    // margins. For example, widths [150, 160, 400] give 160.
                                    double medianWidth = ((Number) sortedWidths.get(sortedWidths.size() / 2)).doubleValue();
                                    double medianValue;
                                    int hasLeft;
                                    leftFound: {
                                        if (!pageQuads.isEmpty()) {
                                            for (Quad quad : (List<Quad>) pageQuads) {
                                                medianValue = medianWidth;
                                                // Centres are compared with the page's horizontal
                                                // middle, which is left plus half the width. A quad
                                                // centred exactly on the middle counts for neither
                                                // side.
                                                if ((quad.left + quad.right) / 2.0 < width / 2.0 + pageLeft) {
                                                    hasLeft = 1;
                                                    break leftFound;
                                                }
                                                medianWidth = medianValue;
                                            }
                                        }
                                        medianValue = medianWidth;
                                        hasLeft = 0;
                                    }
                                    int leftFlag;
                                    int hasRight;
                                    rightFound: {
                                        if (!pageQuads.isEmpty()) {
                                            Iterator nextIterator;
                                            for (Iterator quadIterator = pageQuads.iterator(); quadIterator.hasNext(); quadIterator = nextIterator) {
                                                Quad quad = (Quad) quadIterator.next();
                                                leftFlag = hasLeft;
                                                nextIterator = quadIterator;
                                                if ((quad.left + quad.right) / 2.0 > width / 2.0 + pageLeft) {
                                                    hasRight = 1;
                                                    break rightFound;
                                                }
                                                hasLeft = leftFlag;
                                            }
                                        }
                                        leftFlag = hasLeft;
                                        hasRight = 0;
                                    }
                                    // The page counts as two-column when the median width is under
                                    // half the page width and there is at least one quad on each
                                    // side. For example, on a page 600 wide, quads 240 wide on
                                    // both sides pass.
                                    if (medianValue < width * 0.5 && leftFlag != 0 && hasRight != 0) {
                                        twoColumnPages++;
                                    }
                                } else {
                                    keptTopGap = topGap;
                                }
                            }
                            allBlocks = keptBlocks;
                            pageMap = keptPageMap;
                            topGap = keptTopGap;
                        }
                        int finalTopGap = topGap;
                        // Two columns when at least half of the checked pages look two-column. For
                        // example, 2 of 3 gives 4 ≥ 3, so 2. 1 of 2 gives 2 ≥ 2, so 2. 1 of 3
                        // gives 2 < 3, so 1. With no checked pages the result is 1.
                        int columns = pagesChecked == 0 || twoColumnPages * 2 < pagesChecked ? 1 : 2;
                        // body font size weighted by text length, rounded to half points
                        HashMap fontSizeWeights = new HashMap<>();
                        for (LayoutTextBlock block : (List<LayoutTextBlock>) allBlocks) {
                            if (block.kind.equals(LayoutFingerprint.BODY_KIND)) {
                                for (LineInfo line : (List<LineInfo>) block.lines) {
                                    Double fontSize = line.fontSize;
                                    if (fontSize != null) {
                                        // Sizes that are zero or negative are treated like missing
                                        // ones, so they never become a weight key.
                                        if (!(fontSize.doubleValue() > 0.0)) {
                                            fontSize = null;
                                        }
                                        if (fontSize != null) {
                                            // Rounds to half points. For example, 10.3 gives 10.3
                                            // / 0.5 = 20.6, which rounds to 21, times 0.5 gives
                                            // 10.5. Each line adds its UTF-16 length to that
                                            // size's weight, and at least 1, so a line whose
                                            // length is 0 still counts once.
                                            double rounded = TextUtils.round(fontSize / 0.5) * 0.5;
                                            Double roundedKey = rounded;
                                            Integer weight = (Integer) fontSizeWeights.get(rounded);
                                            int previousWeight = weight != null ? weight.intValue() : 0;
                                            fontSizeWeights.put(roundedKey, Math.max(line.utf16Length, 1) + previousWeight);
                                        }
                                    }
                                }
                            }
                        }
                        Set weightEntries = fontSizeWeights.entrySet();
                        weightEntries.getClass();
                        Iterable weightIterable = (Iterable) weightEntries;
                        KeySelector byWeight = new KeySelector(26);
                        // The heaviest size wins. For example, 10.5 with lines of 400 and 300
                        // (weight 700) beats 9.0 with 50. With no body lines the font size is 0.0.
                        Map.Entry dominant = (Map.Entry) Iterables.maxWithOrNull(weightIterable,
                                new SelectorComparator(15, byWeight));
                        Double dominantKey;
                        double bodyFontSize;
                        if (dominant != null && (dominantKey = (Double) dominant.getKey()) != null) {
                            bodyFontSize = dominantKey;
                        } else {
                            bodyFontSize = 0.0;
                        }
                        // The hash text is kind, joined tags and page size, separated by "|". For
                        // example, it could read "k|a,b|210x295". A null kind becomes "" in the
                        // hash but stays null in the fingerprint.
                        String hashKind = kindText == null ? "" : kindText;
                        String tagText = Iterables.joinToString(topTags, ",", null, null, null, 62);
                        String hash = TextUtils.stripHexHash(16,
                                new StringBuilder(hashKind).append("|").append(tagText).append("|").append(pageWidth).append("x")
                                .append(pageHeight).toString());
                        return new LayoutFingerprint(kindText, idText, topTags, pageWidth, pageHeight, pageBucket, columns,
                                bodyFontSize, bottomGap, finalTopGap, 44, "3.6.0", kindCounts, hash);
                    }
                // Variant 6. Acts only on a SignedIn outcome, and any other outcome returns Unit
                // at once. Cookies are removed first if requested. Then the pending state is
                // cleared, the account is stored and the action runs, in that order.
                case 6:
                    {
                        UnitValue unit = UnitValue.INSTANCE;
                        ResultChecks.throwOnFailure(result);
                        AuthOutcome outcome = (AuthOutcome) this.receiver;
                        SignedIn signedIn;
                        if (outcome instanceof SignedIn) {
                            signedIn = (SignedIn) outcome;
                        } else {
                            signedIn = null;
                        }
                        if (signedIn != null) {
                            if (signedIn.clearCookies) {
                                // removeAllCookies is given a null callback, so this job does not
                                // wait for the removal to finish before it goes on.
                                CookieManager.getInstance().removeAllCookies(null);
                            }
                            MutableState2 pendingState = (MutableState2) this.second;
                            MutableState2 accountState = (MutableState2) this.third;
                            Account account = signedIn.account;
                            pendingState.setValue(null);
                            accountState.setValue(account);
                            ((Action) this.first).invoke();
                        }
                        return unit;
                    }
                // Variant 7. Searches annotations for every term of the query in the first field.
                // It keeps only annotations whose id the filters resolve, then matches terms as
                // plain substrings, and returns at most 200 hits.
                case 7:
                    {
                        ResultChecks.throwOnFailure(result);
                        HitComparator defaultOrder = InkSearch.ORDER;
                        Iterable annotations = (List) this.receiver;
                        SearchFilters filters = (SearchFilters) this.second;
                        ArrayList visible = new ArrayList<>();
                        for (Object element : annotations) {
                            Object candidate;
                            Object kept = candidate = element;
                            InkAnnotation annotation = (InkAnnotation) candidate;
                            // Annotations whose id the resolver maps to null are excluded before
                            // any text matching. They can never appear in the results.
                            if (filters.resolver.invoke(annotation.id) != null) {
                                visible.add(kept);
                            }
                        }
                        CharSequence query = (String) this.first;
                        FilterSpec spec = filters.spec;
                        SortOrder order = (SortOrder) this.third;
                        query.getClass();
                        // Splits on runs of whitespace the same way a manual split loop would.
                        // Leading or trailing whitespace yields empty pieces, and the emptiness
                        // filter below removes them.
                        Pattern pattern = Pattern.compile("\\s+");
                        pattern.getClass();
                        StringOps.requireNonNegativeLimit(0);
                        Matcher matcher = pattern.matcher(query);
                        Iterable words;
                        if (!matcher.find()) {
                            words = Lists.singleton(query.toString());
                        } else {
                            ArrayList parts = new ArrayList<>(10);
                            int start = 0;
                            do {
                                parts.add(query.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            parts.add(query.subSequence(start, query.length()).toString());
                            words = parts;
                        }
                        int capacity = Lists.collectionSizeOrDefault(words, 10);
                        ArrayList cleaned = new ArrayList<>(capacity);
                        for (String word : (Iterable<String>) words) {
                            // Cleans each word by trimming quotes, stars and brackets from both
                            // ends and lowercasing in the root locale. For example, the query
                            // "Neural Nets" (deep* gives neural, nets and deep.
                            String lowered = StringOps.trimChars(word, '"', '*', '(', ')').toLowerCase(Locale.ROOT);
                            lowered.getClass();
                            cleaned.add(lowered);
                        }
                        ArrayList terms = new ArrayList<>();
                        int cleanedCount = cleaned.size();
                        int cleanedIndex = 0;
                        while (cleanedIndex < cleanedCount) {
                            Object term = cleaned.get(cleanedIndex);
                            cleanedIndex++;
                            if (((String) term).length() > 0) {
                                terms.add(term);
                            }
                        }
                        Iterable hits;
                        // A query with no terms left, such as "" or "()", returns no hits at all
                        // rather than every annotation.
                        if (terms.isEmpty()) {
                            hits = EmptyLists.INSTANCE;
                        } else {
                            // Candidates are first filtered by spec and ordered by the requested
                            // order. Each one must then contain every term in its lowercased plain
                            // text to match.
                            ArrayList candidates = InkSearch.filterSorted(visible, spec, order);
                            ArrayList matching = new ArrayList<>();
                            int candidateCount = candidates.size();
                            int candidateIndex = 0;
                            // every term has to occur in the annotation text
                            candidateLoop: while (candidateIndex < candidateCount) {
                                Object candidate = candidates.get(candidateIndex);
                                candidateIndex++;
                                String text = InkText.plainText(((InkAnnotation) candidate).text, null).toLowerCase(Locale.ROOT);
                                text.getClass();
                                if (!terms.isEmpty()) {
                                    int termCount = terms.size();
                                    int termIndex = 0;
                                    while (termIndex < termCount) {
                                        Object term = terms.get(termIndex);
                                        termIndex++;
                                        if (!StringOps.contains(text, (String) term, false)) {
                                            continue candidateLoop;
                                        }
                                    }
                                }
                                matching.add(candidate);
                            }
                            // The matches are re-sorted with InkSearch.ORDER before the cap of 200
                            // is applied. The returned order is therefore that fixed order,
                            // whatever SortOrder was passed in.
                            hits = Iterables.take(Iterables.sortedWith(matching, InkSearch.ORDER), 200);
                        }
                        int resultCapacity = Lists.collectionSizeOrDefault(hits, 10);
                        ArrayList results = new ArrayList<>(resultCapacity);
                        for (InkAnnotation annotation : (Iterable<InkAnnotation>) hits) {
                            // The annotation page number is reduced by one for the hit's page
                            // index. The snippet is the first 160 characters of the raw text.
                            int pageIndex = annotation.page - 1;
                            String snippet = StringOps.take(160, annotation.text);
                            String type = annotation.type;
                            int category = annotation.category;
                            Integer boxedCategory = new Integer(category);
                            results.add(new AnnotationHit("", pageIndex, snippet, type, boxedCategory, annotation));
                        }
                        return results;
                    }
                // Variant 8. Finds indexed ink pages whose search text contains the normalized
                // query, optionally limited to one path. It returns up to 200 page hits, each with
                // a snippet and the parsed rows.
                case 8:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        Boolean initialized = InkQueryText.initialized;
                        String query = (String) this.first;
                        String needle = InkQueryText.normalize(query);
                        Object pages;
                        // A query that normalizes to an empty string returns an empty list without
                        // touching the database.
                        if (needle.length() == 0) {
                            pages = EmptyLists.INSTANCE;
                        } else {
                            ArrayList args = Lists.mutableListOf(new String[]{needle});
                            String path = (String) this.second;
                            String sql;
                            if (path != null) {
                                args.add(path);
                                // Both the needle and the path are bound as "?" arguments, in that
                                // order, so neither is ever spliced into the SQL text.
                                sql = "SELECT path, variant, pageKey, pdfPage, text, rows FROM ink_pages WHERE instr(searchText, ?) > 0 AND path = ?";
                            } else {
                                sql = "SELECT path, variant, pageKey, pdfPage, text, rows FROM ink_pages WHERE instr(searchText, ?) > 0";
                            }
                            // Results are ordered by path, then variant, then the PDF page or the
                            // page key when the PDF page is NULL, then the page key, and capped at
                            // 200 rows.
                            String orderedSql = sql + " ORDER BY path, variant, COALESCE(pdfPage, pageKey), pageKey LIMIT 200";
                            ArrayList found = new ArrayList<>();
                            InkIndex index = (InkIndex) this.third;
                            queryDone: {
                                Cursor cursor;
                                Throwable error;
                                // If the query cannot even be run, the error is set aside and an
                                // empty list is returned. No exception reaches the caller.
                                try {
                                    cursor = index.helper.getReadableDatabase()
                                            .rawQuery(orderedSql, (String[]) args.toArray(new String[0]));
                                } catch (Throwable e) {
                                    error = e;
                                    break queryDone;
                                }
                                try {
                                    while (cursor.moveToNext()) {
                                        String text = cursor.getString(4);
                                        InkRows rowsParser = InkRows.INSTANCE;
                                        String rowsJson = cursor.getString(5);
                                        rowsJson.getClass();
                                        List rows = InkRows.parse(rowsJson);
                                        String pagePath = cursor.getString(0);
                                        pagePath.getClass();
                                        String inkVariant = cursor.getString(1);
                                        inkVariant.getClass();
                                        int pageKey = cursor.getInt(2);
                                        Integer pdfPage;
                                        // A NULL pdfPage column stays null instead of becoming 0
                                        // through getInt.
                                        if (cursor.isNull(3)) {
                                            pdfPage = null;
                                        } else {
                                            int pdfPageNumber = cursor.getInt(3);
                                            pdfPage = new Integer(pdfPageNumber);
                                        }
                                        Boolean initializedAgain = InkQueryText.initialized;
                                        text.getClass();
                                        // The snippet is built from the original query text, not
                                        // from the normalized needle used in the SQL.
                                        String snippet = InkQueryText.snippet(text, query);
                                        InkPageText pageText = new InkPageText(text, "", rows);
                                        found.add(new InkPageHit(pagePath, inkVariant, pageKey, pdfPage, snippet, pageText));
                                    }
                                } catch (Throwable e) {
                                    // On a failure while reading rows, the cursor is closed
                                    // through closeFinally. The hits read up to that point are
                                    // still returned and the error is not rethrown.
                                    Throwable cause = e;
                                    try {
                                        throw cause;
                                    } catch (Throwable rethrown) {
                                        try {
                                            Closeables.closeFinally(cursor, cause);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            error = closeError;
                                            break queryDone;
                                        }
                                    }
                                }
                                try {
                                    cursor.close();
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                            pages = found;
                        }
                        return pages;
                    }
                // Variant 9. Runs text generation with the model for the stored context. It passes
                // a CancelBridge built from the current job and the action, and it maps failures
                // to TextGenerationException before they leave.
                case 9:
                    {
                        ResultChecks.throwOnFailure(result);
                        JobHandle job = JobLookup.jobOf(getContext());
                        ModelRegistry registry = ModelRegistry.INSTANCE;
                        TextModel model = ModelRegistry.forContext((Context) this.receiver);
                        int stability = TextGenerationException.STABILITY;
                        GenerationRequest request = (GenerationRequest) this.first;
                        Callback callback = (Callback) this.third;
                        Action action = (Action) this.second;
                        try {
                            // lets the checked exceptions below be caught
                            if (false) {
                                throw (TextGenerationException) null;
                            }
                            if (false) {
                                throw (LlamaTranslator.PromptTooLong) null;
                            }
                            // The runner's result is returned as the job's result. The callback in
                            // third goes to run with the request.
                            return new GenerationRunner(7, model).run(request, new CancelBridge(job, action, 25), callback);
                        } catch (CancellationException e) {
                            throw e;
                        } catch (TextGenerationException e) {
                            throw e;
                        } catch (LlamaTranslator.PromptTooLong tooLong) {
                            TextGenerationError failure = TextGenerationError.PROMPT_TOO_LONG;
                            throw new TextGenerationException(failure, tooLong);
                        } catch (Exception e) {
                            TextGenerationError failure = TextGenerationError.FAILED;
                            throw new TextGenerationException(failure, e);
                        }
                    }
                // Variant 10. Takes the pending incoming request and routes it to import, but only
                // while no document is open. When a document is open, the request is moved to the
                // deferred slot instead.
                case 10:
                    {
                        UnitValue unit = UnitValue.INSTANCE;
                        ResultChecks.throwOnFailure(result);
                        StateCell requestCell = PendingShare.request;
                        IncomingRequest request = (IncomingRequest) requestCell.getValue();
                        // The request is cleared before it is handled, so the same request is
                        // acted on at most once by this job even if routing throws.
                        requestCell.setValue(null);
                        if (request != null) {
                            ReadableState documentState = (MutableState2) this.receiver;
                            boolean resumed = MainActivity.resumed;
                            if ((OpenDocument) documentState.getValue() != null) {
                                PendingShare.deferred.setValue(request);
                            } else {
                                // The menu and the sheet are hidden before routing, so the import
                                // flow starts with neither of them open.
                                MainActivity.setMenuVisible((MutableState2) this.first, false);
                                MainActivity.setSheetVisible((MutableState2) this.second, false);
                                StateCell importState = ImportRouter.state;
                                String target = PendingShare.target;
                                ResultLauncher launcher = PendingShare.launcher;
                                MainActivity activity = (MainActivity) this.third;
                                ImportRouter.route(request, target, launcher, new ActivityCallback(activity, 3));
                            }
                        }
                        return unit;
                    }
                // Variant 11. Reads and parses a document. The result is a ResultUtils holding a
                // pair of the parsed document and refreshed info, or a FailureResult for any
                // error, including the size limit.
                case 11:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        DocumentInfo info = (DocumentInfo) this.first;
                        DocumentLoader loader = (DocumentLoader) this.second;
                        DocumentSource source = loader.getSource();
                        String name = (String) this.third;
                        Object outcome;
                        try {
                            // The size check uses the info passed in, before any bytes are read.
                            // Above 268435456 bytes (256 MiB) the read is refused with
                            // UnreadableDocumentException.
                            if (info.size > 268435456L) {
                                throw new UnreadableDocumentException("the file is too large", null);
                            }
                            byte[] bytes = source.read();
                            Object refreshed;
                            try {
                                refreshed = source.info();
                            } catch (Throwable e) {
                                refreshed = new FailureResult(e);
                            }
                            // If refreshing the info fails, copyResult is still null at this
                            // point, so the pair holds null info. A failed refresh does not fail
                            // the load.
                            DocumentInfo latest = (DocumentInfo) (!(refreshed instanceof FailureResult) ? refreshed : copyResult);
                            ParsedDocument parsed = loader.getFormat().parse(bytes, name);
                            outcome = new ValuePair(parsed, latest);
                        } catch (Throwable e) {
                            outcome = new FailureResult(e);
                        }
                        // The failure is returned inside the box, not thrown, so the caller has to
                        // unpack it to see an error.
                        return new ResultUtils(outcome);
                    }
                case 12:
                    return resolveCitations(result);
                // Variant 13. Writes the text as a file named by the entry inside the store's
                // directory. The result is a ResultUtils holding Unit, or a FailureResult when the
                // write throws.
                case 13:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        BlobStore store = (BlobStore) this.first;
                        BlobEntry entry = (BlobEntry) this.second;
                        String text = (String) this.third;
                        Object outcome;
                        try {
                            File directory = (File) store.directory;
                            String fileName = entry.fileName();
                            FileTexts.writeText(new File(directory, fileName), text);
                            outcome = UnitValue.INSTANCE;
                        } catch (Throwable e) {
                            outcome = new FailureResult(e);
                        }
                        return new ResultUtils(outcome);
                    }
                // Variant 14. Logs "PaperCard.opened" once per opened state, and only when both
                // the paper list and the card state are present. The logged values are the
                // surface, a bucket for the paper count and whether a card exists.
                case 14:
                    {
                        MutableState2 openedState = (MutableState2) this.third;
                        UnitValue unit = UnitValue.INSTANCE;
                        ResultChecks.throwOnFailure(result);
                        List papers = (List) ((MutableState2) this.first).getValue();
                        if (papers != null) {
                            PaperCardState cardState = (PaperCardState) ((MutableState2) this.second).getValue();
                            // Setting the opened flag before logging means a second run sees true
                            // and logs nothing, even if this run fails later.
                            if (cardState != null && !(Boolean) openedState.getValue()) {
                                openedState.setValue(Boolean.TRUE);
                                Analytics analytics = Analytics.INSTANCE;
                                PdfFragment host = (PdfFragment) this.receiver;
                                int size = papers.size();
                                if (cardState.card != null) {
                                    cardFlag = 1;
                                }
                                String surface = host.surface;
                                ValuePair surfacePair = new ValuePair("surface", surface);
                                // Paper count buckets: 0 gives "0", 1–5 keeps the preset "1-5",
                                // 6–20 gives "6-20", 21–100 gives "21-100", and more gives "100+".
                                // For example, 37 papers give "21-100".
                                if (size < 1) {
                                    ownBucket = "0";
                                } else if (size > 5) {
                                    ownBucket = size <= 20 ? "6-20" : size <= 100 ? "21-100" : "100+";
                                }
                                ValuePair ownPair = new ValuePair("own", ownBucket);
                                String cardLabel = cardFlag != 0 ? "1" : zeroLabel;
                                Analytics.recordEvent(analytics, "PaperCard.opened", MapHelpers.mapOf(surfacePair, ownPair, new ValuePair("card", cardLabel)), 4);
                            }
                        }
                        return unit;
                    }
                case 15:
                    return handlePendingJump(result);
                case 16:
                    return shareSingle(result);
                case 17:
                    return shareFiles(result);
                case 18:
                    return storeAst(result);
                case 19:
                    return resetWhenActive(result);
                // Variant 20, also reached by any unlisted variant number. Copies all bytes from
                // the source URI to the target URI and returns true unless a FailureResult was
                // recorded. If either stream opens as null, nothing is copied and it still returns
                // true, because copyResult is then null.
                default:
                    {
                        CoroutineScopeRef scope = (CoroutineScopeRef) this.receiver;
                        ResultChecks.throwOnFailure(result);
                        Context context = (Context) this.first;
                        Uri sourceUri = (Uri) this.second;
                        Uri targetUri = (Uri) this.third;
                        copied: {
                            Throwable error;
                            failed: {
                                InputStream input;
                                try {
                                    input = context.getContentResolver().openInputStream(sourceUri);
                                    if (input == null) {
                                        break copied;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                outputClosed: {
                                    Throwable outputError;
                                    outputFailed: {
                                        OutputStream output;
                                        try {
                                            // The "wt" mode asks the content resolver for a write
                                            // stream that truncates the target, so a shorter
                                            // source does not leave old bytes at the end.
                                            output = context.getContentResolver().openOutputStream(targetUri, "wt");
                                            if (output == null) {
                                                break outputClosed;
                                            }
                                        } catch (Throwable e) {
                                            outputError = e;
                                            break outputFailed;
                                        }
                                        try {
                                            // On success copyResult holds the byte count. Only its
                                            // type matters for the boolean returned at the end.
                                            long byteCount = ByteStreams.copy(input, output);
                                            copyResult = new Long(byteCount);
                                        } catch (Throwable e) {
                                            // A failing copy closes the output through
                                            // closeFinally. Control then runs into the input
                                            // cleanup below, so both streams get closed before the
                                            // failure is recorded.
                                            Throwable cause = e;
                                            try {
                                                throw cause;
                                            } catch (Throwable rethrown) {
                                                try {
                                                    Closeables.closeFinally(output, cause);
                                                    throw rethrown;
                                                } catch (Throwable closeError) {
                                                    outputError = closeError;
                                                    break outputFailed;
                                                }
                                            }
                                        }
                                        try {
                                            output.close();
                                            break outputClosed;
                                        } catch (Throwable e) {
                                            outputError = e;
                                        }
                                    }
                                    // Any output-side failure, whether opening, copying or
                                    // closing, closes the input through closeFinally and then
                                    // records that failure as the error.
                                    Throwable cause = outputError;
                                    try {
                                        throw cause;
                                    } catch (Throwable rethrown) {
                                        try {
                                            Closeables.closeFinally(input, cause);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            error = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    input.close();
                                    break copied;
                                } catch (Throwable e) {
                                    error = e;
                                }
                            }
                            copyResult = new FailureResult(error);
                        }
                        // The result is boxed as a Boolean. It is false only when a FailureResult
                        // was stored, from an open, copy or close failure.
                        return !(copyResult instanceof FailureResult);
                    }
            }
        } catch (Throwable thrown) {
            // Every exception from the branches above passes through here. Checked ones leave
            // unchanged even though invokeSuspend declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the inferred type parameter is not checked at runtime, so the original
        // Throwable is thrown as it is. Because the method never returns normally, callers can
        // write throw in front of the call to end a branch.
        throw (T) thrown;
    }
}
