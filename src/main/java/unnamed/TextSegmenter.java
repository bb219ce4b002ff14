/*
 * Turns a list of document blocks into text segments, decides which segments are kept, and trims
 * parse results against those segments. buildBlocks drives the flow. It gathers paragraph chains,
 * context groups, headings and figure or table captions, and builds each segment through
 * splitSegments, createSegment, buildPlainText, toTextWithSpans and appendWithJoiner. Short texts
 * that repeat on three or more pages are set apart first. Every other segment is classified
 * through a cache that lives across calls, is guarded by ResultCache.lock, and uses isLikelyTerm
 * to settle prose. removeUnresolvedEntries and filterByIds separately prune a ParseResult using
 * segment ids.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Splits text blocks into segments and classifies them.
 */
public abstract class TextSegmenter {

    /** Plain text of the blocks, joined with the token joiner. */
    public static String buildPlainText(List blocks, TokenJoiner tokenJoiner) {
        // Each block becomes an (id, text) pair so that plain text comes out of the same
        // normalizing and joining code as toTextWithSpans. Only the text of that result is used;
        // its spans are thrown away.
        ArrayList pairs = new ArrayList<>(ListOps.collectionSizeOrDefault(blocks, 10));
        for (TextBlock2 textBlock2 : (List<TextBlock2>) blocks) {
            String id = textBlock2.getId();
            String text = textBlock2.getText();
            pairs.add(new CacheEntry(id, text));
        }
        return toTextWithSpans(pairs, tokenJoiner).text;
    }

    /** Closes the resource, attaching a failure on close to the given cause. */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no pending cause, a failure from close propagates to the caller as it is.
                // With a cause, a close failure is only attached to that cause as suppressed and
                // swallowed, so the caller still sees the original error.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    ExceptionOps.addSuppressed(cause, closeException);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught Throwable unchanged, checked ones included, even
            // though this method declares no exceptions. So an IOException from close reaches the
            // caller without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /** Drops entries whose quote misses one of the segment's spans. */
    public static ParseResult removeUnresolvedEntries(ParseResult parseResult, List segments) {
        Map map = parseResult.quotesById;
        // A result whose kind is 44 is returned untouched, with no segment checks at all.
        if (parseResult.kind == 44) {
            return parseResult;
        }
        ArrayList removed = new ArrayList<>();
        // A segment is checked only when it has a quote under its id, at least one formula span,
        // and no localizable entry. The first span whose trimmed text StringOps.contains does not
        // find in the quote flags the segment and stops the inner loop, so each segment is added
        // to removed at most once.
        for (Object element : segments) {
            TextSegment unit = (TextSegment) element;
            List list = unit.spans;
            String str2 = (String) map.get(unit.id);
            if (str2 != null && !list.isEmpty() && parseResult.localizable.get(unit.id) == null) {
                for (FormulaText span : (List<FormulaText>) list) {
                    // Spans are trimmed before matching, so whitespace around a formula does not
                    // by itself cause a mismatch.
                    String spanText = StringOps.trim(span.text).toString();
                    if (!StringOps.contains(str2, spanText, false)) {
                        removed.add(element);
                        break;
                    }
                }
            }
        }
        // Flagged segments are reduced to a set of ids, so several segments sharing one id
        // collapse into one key. When nothing was flagged, the same ParseResult instance comes
        // back and no copy is made.
        HashSet usedIds = new HashSet<>();
        for (Object obj : removed) {
            usedIds.add(((TextSegment) obj).id);
        }
        if (usedIds.isEmpty()) {
            return parseResult;
        }
        // The quote, binding and link-type maps are each passed through MapOps.minusKeys with the
        // flagged ids. The results go into a fresh copy of the ParseResult.
        return ParseResult.copy(parseResult, MapOps.minusKeys(map, usedIds), MapOps.minusKeys(parseResult.bindings, usedIds), null, MapOps.minusKeys(parseResult.linkTypes, usedIds), null, null, 0, null, 490);
    }

    /** Whether the segment's masked text carries enough math-like tokens. */
    public static boolean isLikelyTerm(TextSegment segment) {
        // Any text that TextClassifier2.isFormula accepts is rejected before any scanning, so a
        // pure formula never counts as a likely term here.
        if (TextClassifier2.isFormula(segment.text)) {
            return false;
        }
        // The scan reads maskedText. When the segment's blocks held between 1 and 20 formula
        // spans, createSegment replaced each kept formula with a numbered placeholder in that
        // text, so formula bodies themselves are not scanned.
        String masked = segment.maskedText;
        Set commonWords = MathTokens.commonWords;
        Set functionNames = MathTokens.functionNames;
        // Both arrays hold the same normalized code points. codePoints feeds the prose-word,
        // prefix and sentence-end checks further down; points feeds the hit scan.
        int[] codePoints = MathTokens.normalize(masked).codePoints().toArray();
        int[] points = MathTokens.normalize(masked).codePoints().toArray();
        ArrayList hits = new ArrayList<>();
        // Empty text skips all scanning, which leaves hits empty, and the final test then returns
        // false.
        if (points.length != 0) {
            // excluded is consulted only by the relation-sign pass. The per-character pass and the
            // letter-run pass ignore it.
            HashSet excluded = MathTokens.excludedIndices(points);
            int length = points.length;
            int index = 0;
            // The loop visits each code point once, adding a GREEK, SYMBOL or classifyAt hit. When
            // index passes the end, the branch below runs the letter-run pass and then the
            // relation pass before leaving the loop.
            scan:
            while (true) {
                if (index >= length) {
                    // letter runs: variables, function calls and fused tokens
                    Boolean hasMathWord = null;
                    // Each run is a maximal stretch of identifier characters. before and after are
                    // the code points touching the run, or null at the text edges. The tests below
                    // treat null as neither glue, Greek nor an operator.
                    int runStart = 0;
                    while (runStart < points.length) {
                        if (!CodePoints.isIdentifierChar(points[runStart])) {
                            runStart++;
                            continue;
                        }
                        int runEnd;
                        for (runEnd = runStart; runEnd < points.length && CodePoints.isIdentifierChar(points[runEnd]); runEnd++) {
                        }
                        Integer before;
                        if (runStart > 0) {
                            before = points[runStart - 1];
                        } else {
                            before = null;
                        }
                        Integer after;
                        if (runEnd < points.length) {
                            after = points[runEnd];
                        } else {
                            after = null;
                        }
                        MathFeature variable = MathFeature.VARIABLE;
                        MathFeature feature;
                        decided:
                        {
                            // A run touching a glue character or a Greek letter on either side
                            // gets no feature (feature stays null), so it adds no hit.
                            if ((before == null || !MathTokens.isGlueChar(before)) && (after == null || !MathTokens.isGlueChar(after))
                                    && (before == null || !MathTokens.isGreek(before))
                                    && (after == null || !MathTokens.isGreek(after))) {
                                int runLength = runEnd - runStart;
                                int position = runStart;
                                boolean allLetters;
                                while (true) {
                                    if (position >= runEnd) {
                                        allLetters = true;
                                        break;
                                    }
                                    if (!CodePoints.isLetter(points[position])) {
                                        allLetters = false;
                                        break;
                                    }
                                    position++;
                                }
                                String word = MathTokens.substring(runStart, runEnd, points);
                                // feature starts as CALL. Leaving the found block by a break keeps
                                // CALL, or FUSION if that was set. Falling out of found sets
                                // VARIABLE. Breaking out of notVariable reaches the feature = null
                                // assignment.
                                feature = MathFeature.CALL;
                                notVariable:
                                {
                                    found:
                                    {
                                        // A run directly before '(' or '[' is a call candidate
                                        // when it is all letters and either at most two long or a
                                        // known function name. Its argument is the text after the
                                        // bracket up to the first ')' or ']', cut to at most five
                                        // characters, and empty if the text ends first.
                                        if (after != null && ((after.intValue() == 40 || after.intValue() == 91) && allLetters
                                                && (runLength <= 2 || functionNames.contains(word)))) {
                                            int argumentEnd;
                                            int argumentStart = argumentEnd = runEnd + 1;
                                            for (; argumentEnd < points.length; argumentEnd++) {
                                                int point = points[argumentEnd];
                                                if (point == 41 || point == 93 || argumentEnd - runEnd > 5) {
                                                    break;
                                                }
                                            }
                                            String argument;
                                            if (argumentEnd < points.length) {
                                                argument = MathTokens.substring(argumentStart, argumentEnd, points);
                                            } else {
                                                argument = "";
                                            }
                                            // These cases do not count as a call: an argument of
                                            // "s" or "es"; a capital plus a lower-case letter
                                            // followed by an argument of only I, V and X, as in
                                            // "Fe(III)"; a common word; or a run where isNumberAt
                                            // holds at its end. Anything else ends as a CALL.
                                            boolean plural = argument.equals("s") || argument.equals("es");
                                            boolean romanIndex;
                                            roman:
                                            {
                                                if (runLength == 2) {
                                                    int first = points[runStart];
                                                    if (65 <= first && first < 91) {
                                                        int second = points[runStart + 1];
                                                        if (97 <= second && second < 123 && argument.length() > 0) {
                                                            int k = 0;
                                                            while (true) {
                                                                if (k >= argument.length()) {
                                                                    romanIndex = true;
                                                                    break roman;
                                                                }
                                                                char charAt = argument.charAt(k);
                                                                if (charAt != 'I' && charAt != 'V' && charAt != 'X') {
                                                                    break;
                                                                }
                                                                k++;
                                                            }
                                                        }
                                                    }
                                                }
                                                romanIndex = false;
                                            }
                                            if (!plural && !romanIndex && !commonWords.contains(word) && !MathTokens.isNumberAt(points, runEnd)) {
                                                break found;
                                            }
                                        }
                                        // A word of three or more letters before '(' is also a
                                        // call when the first character inside is a letter, it is
                                        // not "(s)", and the second character inside is '/', the
                                        // minus sign U+2212, ')', '*', '+', ',' or '-'. For
                                        // example, "exp(x)" and "max(a,b)" both qualify.
                                        if (after != null && after.intValue() == 40 && allLetters && runLength >= 3) {
                                            int third = runEnd + 2;
                                            if (third < points.length) {
                                                int second = runEnd + 1;
                                                if (CodePoints.isLetter(points[second]) && (points[second] != 115 || points[third] != 41)) {
                                                    int point = points[third];
                                                    if (point == 47 || point == 8722) {
                                                        break found;
                                                    }
                                                    switch (point) {
                                                        case 41:
                                                        case 42:
                                                        case 43:
                                                        case 44:
                                                        case 45:
                                                            break found;
                                                        default:
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                        boolean nearOperator = before != null && MathTokens.isOperator(before)
                                                || after != null && MathTokens.isOperator(after);
                                        // A lower-case letter followed by a digit, e.g. "x2",
                                        // becomes FUSION. The exceptions get no feature: an
                                        // operator next to it, the letter 'v', a '/' just before
                                        // it, or a '.' and then a digit after it, as in "x2.5".
                                        if (runLength == 2) {
                                            int first = points[runStart];
                                            if (97 <= first && first < 123 && CodePoints.isDigit(points[runStart + 1]) && !nearOperator) {
                                                if (points[runStart] != 118 && (before == null || before.intValue() != 47)) {
                                                    if (after != null && after.intValue() == 46) {
                                                        int next = runEnd + 1;
                                                        if (next < points.length && CodePoints.isDigit(points[next])) {
                                                            break notVariable;
                                                        }
                                                    }
                                                    feature = MathFeature.FUSION;
                                                    break found;
                                                }
                                                break notVariable;
                                            }
                                        }
                                        // Only single-character runs continue past this point.
                                        // Every other two-character run, and every longer run that
                                        // was not a call, gets no feature.
                                        if (runLength != 1) {
                                            break notVariable;
                                        }
                                        // Only 'b' to 'z' except 'p', and 'B' to 'Z' except 'I',
                                        // can become variables. So 'a', 'A', 'p' and 'I' never do,
                                        // and neither does any letter touching an operator.
                                        int letter = points[runStart];
                                        boolean lower = 98 <= letter && letter < 123 && letter != 112;
                                        boolean upper = 66 <= letter && letter < 91 && letter != 73;
                                        if (!lower && !upper || nearOperator) {
                                            break notVariable;
                                        }
                                        // The letter is ruled out by a following ')', '/', '>',
                                        // apostrophe or curly single quote. It is also ruled out
                                        // by a preceding '/', '.', backslash, '<', '&', micro
                                        // sign, apostrophe or curly single quote.
                                        if (after != null) {
                                            if (after.intValue() == 41 || after.intValue() == 47 || after.intValue() == 62) {
                                                break notVariable;
                                            }
                                            int afterValue = after;
                                            if (afterValue == 39 || afterValue == 8217 || afterValue == 8216) {
                                                break notVariable;
                                            }
                                        }
                                        if (before != null) {
                                            if (before.intValue() == 47 || before.intValue() == 46
                                                    || before.intValue() == 92 || before.intValue() == 60
                                                    || before.intValue() == 38 || before.intValue() == 181) {
                                                break notVariable;
                                            }
                                            int beforeValue = before;
                                            if (beforeValue == 39 || beforeValue == 8217 || beforeValue == 8216) {
                                                break notVariable;
                                            }
                                        }
                                        // A letter is also ruled out when tokenAt lexes it as part
                                        // of a number, when a number starts right after it, or
                                        // when one space and then a number follow it, as in "x 5".
                                        if ((TokenKind) MathTokens.tokenAt(points, runStart).kind == TokenKind.NUMBER || MathTokens.isNumberAt(points, runEnd)) {
                                            break notVariable;
                                        }
                                        int afterSpace = runEnd + 1;
                                        if (afterSpace < points.length && MathTokens.isSpace(points[runEnd]) && MathTokens.isNumberAt(points, afterSpace)) {
                                            break notVariable;
                                        }
                                        accepted:
                                        {
                                            // Lower-case letters are accepted unless a '.' follows
                                            // them outside an abbreviation, or the letter is 'n'
                                            // and isFollowedByRelation holds. Capitals, handled
                                            // below, need positive context to be accepted.
                                            if (upper) {
                                                // A capital followed by '.' is accepted only after
                                                // the word "as" where isAbbreviationAt holds.
                                                // Otherwise a capital preceded by a space and then
                                                // an operator is rejected. Before a relation, 'N'
                                                // and 'P' are rejected and other capitals are
                                                // accepted.
                                                int capital = points[runStart];
                                                Integer next;
                                                if (runEnd < points.length) {
                                                    next = points[runEnd];
                                                } else {
                                                    next = null;
                                                }
                                                WordRef previous = MathTokens.previousWord(runStart, false, points);
                                                boolean afterAs = ObjectEquality.areEqual(previous != null ? previous.text : null, "as");
                                                if (next == null || next.intValue() != 46) {
                                                    if (runStart >= 2 && MathTokens.isSpace(points[runStart - 1]) && MathTokens.isOperator(points[runStart - 2])) {
                                                        break notVariable;
                                                    }
                                                    if (MathTokens.isFollowedByRelation(points, runEnd)) {
                                                        if (capital == 78 || capital == 80) {
                                                            break notVariable;
                                                        }
                                                    } else if (!afterAs || next == null || next.intValue() != 44
                                                            && next.intValue() != 59
                                                            && next.intValue() != 58) {
                                                        // A capital after "as" and right before ',', ';' or
                                                        // ':' is accepted outright. Otherwise one of these
                                                        // must hold: the next word is a variable follower;
                                                        // at a clause start, the next word is a clause word,
                                                        // or "and" plus a single capital plus a clause word;
                                                        // the next word is a suffix word; the previous word
                                                        // matches a precursor; or "of"/"for" follows a
                                                        // matching context word.
                                                        WordRef following = MathTokens.nextWord(points, runEnd);
                                                        if (following != null) {
                                                            String followingText = following.text;
                                                            if (MathTokens.variableFollowers.contains(followingText)) {
                                                                break accepted;
                                                            }
                                                            if (MathTokens.isAtClauseStart(points, runStart)) {
                                                                Set clauseWords = MathTokens.clauseWords;
                                                                if (clauseWords.contains(followingText)) {
                                                                    break accepted;
                                                                }
                                                                if (followingText.equals("and")) {
                                                                    // This looks two words past "and" for a pair such as
                                                                    // "A and B" followed by a clause word. The second
                                                                    // word must be a single ASCII capital.
                                                                    WordRef second = MathTokens.nextWord(points, following.index);
                                                                    if (second != null) {
                                                                        String secondText = second.text;
                                                                        if (secondText.length() == 1) {
                                                                            char charAt = secondText.charAt(0);
                                                                            if ('A' <= charAt && charAt < '[') {
                                                                                WordRef third = MathTokens.nextWord(points, second.index);
                                                                                if (third != null && clauseWords.contains(third.text)) {
                                                                                    break accepted;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            if (MathTokens.variableSuffixWords.contains(followingText)) {
                                                                break accepted;
                                                            }
                                                        }
                                                        // Unlike previous, this lookup passes true to
                                                        // previousWord. Its text is matched against
                                                        // variablePrecursors with
                                                        // Strings2.containsIgnoreCase under Locale.ROOT.
                                                        WordRef preceding = MathTokens.previousWord(runStart, true, points);
                                                        if (preceding != null) {
                                                            Set precursors = MathTokens.variablePrecursors;
                                                            if (Strings2.containsIgnoreCase(preceding.text, Locale.ROOT, precursors)) {
                                                                break accepted;
                                                            }
                                                        }
                                                        if (previous == null) {
                                                            break notVariable;
                                                        }
                                                        String previousText = previous.text;
                                                        WordRef beforePrevious = MathTokens.previousWord(previous.index, false, points);
                                                        String beforePreviousText;
                                                        if (beforePrevious != null) {
                                                            beforePreviousText = beforePrevious.text.toLowerCase(Locale.ROOT);
                                                        } else {
                                                            beforePreviousText = null;
                                                        }
                                                        // The letter is rejected unless the previous word is
                                                        // "of" and the lower-cased word before it is in
                                                        // ofContexts, or the previous word is "for" and that
                                                        // word is in forContexts. If there is no word before
                                                        // the previous word, the letter is rejected as well.
                                                        if (beforePreviousText == null || (!previousText.equals("of") || !MathTokens.ofContexts.contains(beforePreviousText))
                                                                && (!previousText.equals("for") || !MathTokens.forContexts.contains(beforePreviousText))) {
                                                            break notVariable;
                                                        }
                                                    }
                                                } else if (!afterAs || !MathTokens.isAbbreviationAt(points, runStart)) {
                                                    break notVariable;
                                                }
                                            } else if (after != null && after.intValue() == 46
                                                    && !MathTokens.isAbbreviationAt(points, runStart) || letter == 110 && MathTokens.isFollowedByRelation(points, runEnd)) {
                                                break notVariable;
                                            }
                                        }
                                        // Reaching this line means no rule rejected the single
                                        // letter, so it becomes a VARIABLE.
                                        feature = variable;
                                    }
                                    break decided;
                                }
                            }
                            feature = null;
                        }
                        notCounted:
                        {
                            if (feature != null) {
                                if (feature == variable) {
                                    // single-letter variables count only next to a math word
                                    if (hasMathWord == null) {
                                        int wordStart = 0;
                                        boolean foundWord;
                                        while (true) {
                                            if (wordStart >= points.length) {
                                                foundWord = false;
                                                break;
                                            }
                                            if (!CodePoints.isLetter(points[wordStart])) {
                                                wordStart++;
                                                continue;
                                            }
                                            int wordEnd;
                                            for (wordEnd = wordStart; wordEnd < points.length && CodePoints.isLetter(points[wordEnd]); wordEnd++) {
                                            }
                                            int wordLength = wordEnd - wordStart;
                                            if (3 <= wordLength && wordLength < 6) {
                                                Set mathWords = MathTokens.mathWords;
                                                if (Strings2.containsIgnoreCase(MathTokens.substring(wordStart, wordEnd, points), Locale.ROOT, mathWords)) {
                                                    foundWord = true;
                                                    break;
                                                }
                                            }
                                            wordStart = wordEnd;
                                        }
                                        hasMathWord = foundWord;
                                    }
                                    if (hasMathWord.equals(Boolean.FALSE)) {
                                        break notCounted;
                                    }
                                }
                                hits.add(new MathHit(feature, MathTokens.substring(runStart, runEnd, points)));
                                if (hits.size() >= Integer.MAX_VALUE) {
                                    break scan;
                                }
                            }
                        }
                        // Scanning continues from the run's end, so each run is looked at exactly
                        // once.
                        runStart = runEnd;
                    }
                    // relation signs
                    int count = points.length;
                    // Relation pass: '=', '<', '>' or '×' at a position not in excluded, and
                    // confirmed by isRelationAt, adds a RELATION hit.
                    for (int position = 0; position < count; position++) {
                        if (!excluded.contains(position)) {
                            int point = points[position];
                            if ((point == 61 || (point == 60 || point == 62 || point == 215)) && MathTokens.isRelationAt(points, position)) {
                                hits.add(new MathHit(MathFeature.RELATION, MathTokens.charString(point)));
                                if (hits.size() >= Integer.MAX_VALUE) {
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                int point = points[index];
                // Greek letters count unless they are part of a word or in a unit context. A
                // symbol is skipped only when it is code point 8486, code point 8710, or in the
                // range from 120488 below 120780, and is also in a unit context. Every other
                // character is left to classifyAt, which may return no feature.
                if (MathTokens.isGreek(point)) {
                    if (!MathTokens.isPartOfWord(points, index) && !MathTokens.isUnitContext(points, index)) {
                        hits.add(new MathHit(MathFeature.GREEK, MathTokens.charString(point)));
                    }
                } else if (MathTokens.isSymbol(point)) {
                    if (point != 8486 && point != 8710 && (120488 > point || point >= 120780) || !MathTokens.isUnitContext(points, index)) {
                        hits.add(new MathHit(MathFeature.SYMBOL, MathTokens.charString(point)));
                    }
                } else {
                    MathFeature feature = MathTokens.classifyAt(points, index);
                    if (feature != null) {
                        hits.add(new MathHit(feature, MathTokens.charString(point)));
                    }
                }
                if (hits.size() >= Integer.MAX_VALUE) {
                    break;
                }
                index++;
            }
        }
        int hitCount = hits.size();
        // count prose words and remember where the first one starts
        Integer firstWord = null;
        int position = 0;
        int proseWords = 0;
        while (position < codePoints.length) {
            if (!CodePoints.isLetter(codePoints[position])) {
                position++;
                continue;
            }
            int end;
            for (end = position; end < codePoints.length && CodePoints.isLetter(codePoints[end]); end++) {
            }
            // Neighbours outside the text are null and left out of the list, so a word at either
            // edge is judged only by its one existing neighbour.
            List neighbors = ListOps.listOfPresent(new Integer[]{position > 0 ? Integer.valueOf(codePoints[position - 1]) : null,
                    end < codePoints.length ? Integer.valueOf(codePoints[end]) : null});
            boolean touchesMath = false;
            for (Object neighbor : neighbors) {
                Integer value = (Integer) neighbor;
                if (value != null && (CodePoints.isDigit(value) || MathTokens.isGreek(value) || MathTokens.isSymbol(value))) {
                    touchesMath = true;
                    break;
                }
            }
            String word = MathTokens.substring(position, end, codePoints).toLowerCase(Locale.ROOT);
            if (!touchesMath && !functionNames.contains(word)) {
                int wordLength = end - position;
                if (wordLength >= 3 || commonWords.contains(word) || word.equals("a") || wordLength == 1 && codePoints[position] == 73) {
                    proseWords++;
                    if (firstWord == null) {
                        firstWord = position;
                    }
                }
            }
            position = end;
        }
        // firstChar is the first non-space code point, or null when the text is all spaces.
        Integer firstChar = null;
        for (int point : codePoints) {
            if (!MathTokens.isSpace(point)) {
                firstChar = point;
                break;
            }
        }
        // The prefix is every code point before the first prose word, or the whole text when there
        // is none. Spaces are dropped to form visiblePrefix.
        IndexProgression prefixRange = IndexRanges.until(0, firstWord != null ? firstWord.intValue() : codePoints.length);
        ArrayList prefix = new ArrayList<>(ListOps.collectionSizeOrDefault(prefixRange, 10));
        Iterator iterator = prefixRange.iterator();
        while (true) {
            IndexIterator indexIterator = (IndexIterator) iterator;
            if (!indexIterator.hasMore) {
                break;
            }
            prefix.add(Integer.valueOf(codePoints[indexIterator.nextInt()]));
        }
        ArrayList visiblePrefix = new ArrayList<>();
        for (Object o : prefix) {
            if (!MathTokens.isSpace(((Number) o).intValue())) {
                visiblePrefix.add(o);
            }
        }
        boolean mathPrefix;
        // A prefix needs at least two visible characters and must mix letter, Greek or symbol
        // characters with other characters. After '(', ')' and '.' are removed, more than three
        // remaining characters, or any that is not an identifier char, makes it math. E.g. five
        // visible with three left, all identifier chars: 5-3=2, so ending in ')' or '.' makes it
        // non-math.
        if (visiblePrefix.size() >= 2) {
            int mathCount = 0;
            for (Object o : visiblePrefix) {
                int value = ((Number) o).intValue();
                if (CodePoints.isLetter(value) || MathTokens.isGreek(value) || MathTokens.isSymbol(value)) {
                    mathCount++;
                }
            }
            if (mathCount > 0 && mathCount < visiblePrefix.size()) {
                ArrayList significant = new ArrayList<>();
                for (Object o : visiblePrefix) {
                    int value = ((Number) o).intValue();
                    if (value != 40 && value != 41 && value != 46) {
                        significant.add(o);
                    }
                }
                if (significant.size() <= 3) {
                    boolean allIdentifier = true;
                    for (Object o : significant) {
                        if (!CodePoints.isIdentifierChar(((Number) o).intValue())) {
                            allIdentifier = false;
                            break;
                        }
                    }
                    if (!allIdentifier) {
                        mathPrefix = true;
                    } else if (visiblePrefix.size() - significant.size() <= 2 && (((Number) CollectionHelper.last(visiblePrefix)).intValue() == 41
                            || ((Number) CollectionHelper.last(visiblePrefix)).intValue() == 46)) {
                        mathPrefix = false;
                    } else {
                        mathPrefix = true;
                    }
                } else {
                    mathPrefix = true;
                }
            } else {
                mathPrefix = false;
            }
        } else {
            mathPrefix = false;
        }
        boolean startsWithOperator;
        if (firstChar != null) {
            int value = firstChar;
            boolean operator;
            // Starting with ')', ']', '}', '∼', '≈', '+', ',', '≤', '≥', ';', '<', '=', '>' or any
            // isSymbol character sets startsWithOperator.
            if (value != 41 && value != 93 && value != 125 && value != 8764 && value != 8776
                    && value != 43 && value != 44 && value != 8804 && value != 8805) {
                switch (value) {
                    case 59:
                    case 60:
                    case 61:
                    case 62:
                        operator = true;
                        break;
                    default:
                        operator = MathTokens.isSymbol(value);
                        break;
                }
            } else {
                operator = true;
            }
            startsWithOperator = operator;
        } else {
            startsWithOperator = false;
        }
        int last;
        // Trailing spaces are skipped and one closing bracket or quote is stepped over. The
        // character then reached must be '.', '!', '?', the ideographic full stop, or a fullwidth
        // '.', '!' or '?'. So "as shown.)" ends a sentence and "x = 1" does not.
        for (last = codePoints.length - 1; last >= 0 && MathTokens.isSpace(codePoints[last]); last--) {
        }
        boolean endsSentence;
        if (last >= 0) {
            if (IntArrays.contains(new int[]{41, 93, 34, 39, 8221, 8217}, codePoints[last])) {
                last--;
            }
            if (last >= 0) {
                endsSentence = IntArrays.contains(new int[]{46, 33, 63, 12290, 65294, 65281, 65311}, codePoints[last]);
            } else {
                endsSentence = false;
            }
        } else {
            endsSentence = false;
        }
        int visibleLength = SegmentText.visibleLength(masked);
        // Returns true only with at least one hit, and then under one of two conditions. First:
        // fewer than 8 prose words, and either no prose at all, a math prefix, a leading operator,
        // or no sentence end. Second: a math prefix with either visible length under 120, or more
        // hits than prose words while prose stays under 16. E.g. 3 hits, 10 prose words, math
        // prefix, length 200: both fail, so false.
        return hitCount > 0 && (proseWords < 8 && (proseWords == 0 || mathPrefix || startsWithOperator || !endsSentence)
                || mathPrefix && (visibleLength < 120 || hitCount > proseWords && proseWords < 16));
    }

    /**
     * Appends what the joiner asks for; a soft join drops the builder's last character
     * when it repeats the last character of the previous piece.
     */
    public static void appendWithJoiner(StringBuilder builder, Joiner joiner, String previous) {
        // A literal joiner's text is appended as it is. NONE changes nothing, and SOFT appends
        // nothing but may remove one character. Any other joiner reaches Unreachable.fail.
        if (joiner instanceof LiteralJoiner) {
            builder.append(((LiteralJoiner) joiner).text);
            return;
        }
        if (!joiner.equals(JoinerTypes.NONE)) {
            if (joiner.equals(JoinerTypes.SOFT)) {
                // In toTextWithSpans the builder always ends with previous at this point, so a
                // SOFT join there always drops one character. In createSegment the builder ends
                // with the masked piece instead, and this check fails when the last character of
                // that piece differs from the last character of the plain one.
                if (builder.length() > 0 && StringOps.last(builder) == StringOps.last(previous)) {
                    builder.setLength(builder.length() - 1);
                }
            } else {
                Unreachable.fail();
            }
        }
    }

    /** Joins the (id, text) pairs and records where each block lands in the result. */
    public static TextWithSpans toTextWithSpans(List pairs, TokenJoiner tokenJoiner) {
        StringBuilder builder = new StringBuilder();
        ArrayList spans = new ArrayList<>();
        String previous = null;
        for (CacheEntry pair : (List<CacheEntry>) pairs) {
            String id = (String) pair.first;
            String rawText = (String) pair.second;
            // Null texts are skipped outright. Texts that normalize to empty are skipped too, so
            // neither kind gets a span or a joiner, nor replaces previous.
            if (rawText != null) {
                String text = SegmentText.normalize(rawText);
                if (text.length() == 0) {
                    continue;
                }
                // The joiner is asked for only between two kept pieces. If the join shortened the
                // builder, the previous span's length shrinks by the same count, so each span
                // covers only characters still present in the result.
                if (previous != null) {
                    int lengthBefore = builder.length();
                    appendWithJoiner(builder, tokenJoiner.join(previous, text), previous);
                    int removed = lengthBefore - builder.length();
                    if (removed > 0) {
                        int lastIndex = spans.size() - 1;
                        BlockSpan lastSpan = (BlockSpan) CollectionHelper.last(spans);
                        spans.set(lastIndex, BlockSpan.copy(lastSpan, lastSpan.length - removed, 0, 11));
                    }
                }
                // Each span starts where the builder ends at that moment, after any joiner text.
                // Its last field is where StringOps.indexOf finds the normalized text inside the
                // raw text. E.g. "ab" then "cd" with a literal " " joiner gives "ab cd" and spans
                // starting at 0 and 3, each of length 2.
                spans.add(new BlockSpan(id, builder.length(), text.length(), StringOps.indexOf(rawText, text, 0, false, 6)));
                builder.append(text);
                previous = text;
            }
        }
        return new TextWithSpans(builder.toString(), spans);
    }

    /** Keeps intent entries only for segments whose binding and quote match their own text. */
    public static ParseResult filterByIds(ParseResult parseResult, List segments, String inputPath) {
        Map bindings = parseResult.bindings;
        Map quotesById = parseResult.quotesById;
        Set intentIds = parseResult.intentIds;
        // With no intent ids the result is returned unchanged. The same happens below when no
        // segment carries one of those ids.
        if (intentIds.isEmpty()) {
            return parseResult;
        }
        ArrayList candidates = new ArrayList<>();
        for (Object element : segments) {
            if (intentIds.contains(((TextSegment) element).id)) {
                candidates.add(element);
            }
        }
        if (candidates.isEmpty()) {
            return parseResult;
        }
        ArrayList accepted = new ArrayList<>();
        // A candidate is accepted only when it has a quote, its binding equals KeyType.forText of
        // its own text, and locateQuote returns non-null for that text and quote. Any other
        // candidate is just not accepted.
        for (Object element : candidates) {
            TextSegment u = (TextSegment) element;
            String id = u.id;
            String segmentText = u.text;
            String span = (String) quotesById.get(id);
            if (span == null) {
                continue;
            }
            boolean bindingMatches = ObjectEquality.areEqual(bindings.get(u.id), KeyType.forText(segmentText));
            if (bindingMatches && TextClassifier2.locateQuote(segmentText, span, inputPath) != null) {
                accepted.add(element);
            }
        }
        Set acceptedIds = new HashSet<>();
        for (Object obj : accepted) {
            acceptedIds.add(((TextSegment) obj).id);
        }
        // Only the accepted ids are handed to MapOps.minusKeys for the quote, binding, localizable
        // and link-type maps. Every candidate id, accepted or not, goes to CollectionFilters.minus
        // against the intent ids.
        Map quotesFiltered = MapOps.minusKeys(quotesById, acceptedIds);
        Map bindingsFiltered = MapOps.minusKeys(bindings, acceptedIds);
        Map localizableFiltered = MapOps.minusKeys(parseResult.localizable, acceptedIds);
        Map linkTypesFiltered = MapOps.minusKeys(parseResult.linkTypes, acceptedIds);
        Set allSelectedIds = new HashSet<>();
        for (Object obj2 : candidates) {
            allSelectedIds.add(((TextSegment) obj2).id);
        }
        return ParseResult.copy(parseResult, quotesFiltered, bindingsFiltered, localizableFiltered, linkTypesFiltered, null, null, 0, CollectionFilters.minus(intentIds, allSelectedIds), 226);
    }

    /** One block or line-group -> several segments split at anchors, or one segment. */
    public static List splitSegments(List input, SegmentContext ctx, TokenJoiner tokenJoiner) {
        // The first block decides everything: its anchors and skip set are looked up in ctx by its
        // id. Splitting is tried only when the input is that single block with text and anchors,
        // so a chain of two or more blocks always becomes one segment.
        TextBlock2 first = (TextBlock2) CollectionHelper.first(input);
        List anchors = ctx != null ? (List) ctx.anchorsById.get(first.getId()) : null;
        String text = first.getText();
        ArrayList splitPoints = null;
        if (input.size() == 1 && anchors != null && text != null) {
            Set skipped = ctx != null ? (Set) ctx.skipById.get(first.getId()) : null;
            splitPoints = TextRules.findSplitPoints(text, anchors, skipped == null ? EmptyItemSet.VALUE : skipped);
        }
        // Fewer than two split points means no split. The whole input becomes one segment, lenient
        // only when a context exists, and the list is empty when createSegment rejects it.
        if (splitPoints == null || anchors == null || text == null || splitPoints.size() < 2) {
            return ListOps.listOfNotNull(createSegmentFromIds(input, tokenJoiner, ctx != null, first.getId()));
        }
        ArrayList result = new ArrayList();
        int index = 0;
        // Each piece runs from its split point's offset to the next one's, or to the end of the
        // text. The first piece keeps the block id; later ones get "#l" plus their anchor index.
        // E.g. offsets 0 and 40 in 100 characters with anchor indexes 0 and 3 give "b" over 0..40
        // and "b#l3" over 40..100.
        for (Object item : splitPoints) {
            int next = index + 1;
            MatchRange pt = (MatchRange) item;
            MatchRange nextPt = (MatchRange) CollectionHelper.getOrNull(next, splitPoints);
            IndexSpan bounds = IndexRanges.until(pt.offset, nextPt != null ? nextPt.offset : text.length());
            List label = ListOps.listOf(first.slice(bounds));
            String id = index == 0 ? first.getId() : first.getId() + "#l" + pt.anchorIndex;
            // Pieces are built leniently, each with the source block's id as its only block id and
            // a SegmentSource holding its anchor range and text bounds. Rejected pieces are
            // dropped, so the result may be shorter than splitPoints.
            TextSegment segment = createSegment(label, tokenJoiner, true, id, ListOps.listOf(first.getId()), new SegmentSource(IndexRanges.until(pt.anchorIndex, nextPt != null ? nextPt.anchorIndex : anchors.size()), bounds));
            if (segment != null) {
                result.add(segment);
            }
            index = next;
        }
        return result;
    }

    /**
     * Collects label strings from each block's reference ranges. Figures and tables are read from
     * their caption and caption spans; other blocks from their text and text spans, with formula
     * spans passed as ranges to skip. A merged range is considered only when it is a reference,
     * not at position 0, directly after a non-whitespace character, and its cleaned text holds a
     * digit. The decide block then accepts or rejects it.
     */
    public static ArrayList extractLabels(List blocksForLabels) {
        ArrayList labels = new ArrayList();
        for (TextBlock2 block : (List<TextBlock2>) blocksForLabels) {
            boolean isFigure = ObjectEquality.areEqual(block.getType(), "figure") || ObjectEquality.areEqual(block.getType(), "table");
            String textRange = isFigure ? block.getCaption() : block.getText();
            List blockLabels = EmptyItems.VALUE;
            if (textRange != null) {
                List originalRanges = isFigure ? block.getCaptionSpans() : block.getTextSpans();
                int length = textRange.length();
                List skippedRanges = isFigure ? EmptyItems.VALUE : block.getFormulaSpans();
                ArrayList mergedRanges = RangeMerger.merge(length, originalRanges, skippedRanges);
                ArrayList found = new ArrayList();
                blockLabels = found;
                for (Object element : mergedRanges) {
                    IndexedRange safeRange = (IndexedRange) element;
                    int lo = safeRange.start;
                    String candidate = null;
                    if (safeRange.isReference && lo != 0 && !SegmentText.isWhitespace(textRange.charAt(lo - 1))) {
                        String out = SegmentText.cleanLabel(textRange.substring(lo, safeRange.end()));
                        boolean hasDigit = false;
                        for (int ci = 0; ci < out.length(); ci++) {
                            if (Character.isDigit(out.charAt(ci))) {
                                hasDigit = true;
                                break;
                            }
                        }
                        if (hasDigit) {
                            int rangeLength = safeRange.length;
                            Set separators = LabelChars.separatorChars;
                            Set labelChars = LabelChars.labelChars;
                            int hi = lo + rangeLength;
                            // The raw text is cut by start and length with bounds checks. A range
                            // that does not fit gives null and is rejected.
                            String raw = (lo >= 0 && rangeLength > 0 && hi <= textRange.length()) ? textRange.substring(lo, hi) : null;
                            boolean accepted;
                            decide:
                            {
                                if (raw == null) {
                                    accepted = false;
                                    break decide;
                                }
                                int from = 0;
                                int to = raw.length() - 1;
                                // Spaces, tabs and Unicode space separators are trimmed from both
                                // ends. A range that is entirely blank is accepted, and its
                                // cleaned text becomes the label.
                                while (from <= to && isLabelBlank(raw.charAt(from))) {
                                    from++;
                                }
                                while (to >= from && isLabelBlank(raw.charAt(to))) {
                                    to--;
                                }
                                String trimmedRange = raw.subSequence(from, to + 1).toString();
                                if (trimmedRange.length() == 0) {
                                    accepted = true;
                                    break decide;
                                }
                                // start walks left over blank characters. So start == lo means the
                                // range touches the preceding character directly, and charBefore
                                // is the first non-blank character before it, or null at the text
                                // start.
                                int start = lo;
                                while (true) {
                                    Character ch = CharSets.charAtOrNull(start - 1, textRange);
                                    if (ch == null || !CharCategory.isBlank(ch)) {
                                        break;
                                    }
                                    start--;
                                }
                                Character charBefore = CharSets.charAtOrNull(start - 1, textRange);
                                // a unit word right after a number or a lone letter
                                if (Strings2.containsIgnoreCase(trimmedRange, Locale.ROOT, LabelChars.unitWords) && start == lo && charBefore != null) {
                                    char beforeValue = charBefore;
                                    if ('0' <= beforeValue && beforeValue < ':' || Character.getType(charBefore.charValue()) == 9) {
                                        accepted = true;
                                        break decide;
                                    }
                                    Character twoBefore = CharSets.charAtOrNull(start - 2, textRange);
                                    boolean isolated = twoBefore != null ? !LetterUtil.isLetter(twoBefore.charValue()) : true;
                                    if (LetterUtil.isLetter(charBefore.charValue()) && isolated) {
                                        accepted = true;
                                        break decide;
                                    }
                                }
                                // A '+' right after a capital and right before a digit is accepted
                                // when the letter run before it ends, within 8 letters, at '[', a
                                // space, ',' or ';'. A run longer than that stops on a letter and
                                // is rejected.
                                if (trimmedRange.equals("+") && start == lo && charBefore != null && Character.isUpperCase(charBefore.charValue())) {
                                    Character charAfter = CharSets.charAtOrNull(hi, textRange);
                                    if (charAfter != null && Character.isDigit(charAfter.charValue())) {
                                        int k = start;
                                        int beforeChainIndex;
                                        while (true) {
                                            beforeChainIndex = k - 1;
                                            Character ch2 = CharSets.charAtOrNull(beforeChainIndex, textRange);
                                            if (ch2 == null || !LetterUtil.isLetter(ch2.charValue()) || start - k >= 8) {
                                                break;
                                            }
                                            k--;
                                        }
                                        Character charLeftOfChain = CharSets.charAtOrNull(beforeChainIndex, textRange);
                                        if (charLeftOfChain != null && charLeftOfChain.charValue() == '['
                                                || charLeftOfChain != null && charLeftOfChain.charValue() == ' '
                                                || charLeftOfChain != null && charLeftOfChain.charValue() == ','
                                                || charLeftOfChain != null && charLeftOfChain.charValue() == ';') {
                                            accepted = true;
                                            break decide;
                                        }
                                    }
                                }
                                // Splitting on commas and trimming spaces and tabs gives the parts
                                // used by the single-letter list test.
                                Iterable parts = StringOps.split(trimmedRange, new char[]{','});
                                ArrayList splitLabels = new ArrayList(ListOps.collectionSizeOrDefault(parts, 10));
                                for (String part : (Iterable<String>) parts) {
                                    int startIndex = 0;
                                    int endIndex = part.length() - 1;
                                    while (startIndex <= endIndex && (part.charAt(startIndex) == ' ' || part.charAt(startIndex) == '\t')) {
                                        startIndex++;
                                    }
                                    while (endIndex >= startIndex && (part.charAt(endIndex) == ' ' || part.charAt(endIndex) == '\t')) {
                                        endIndex--;
                                    }
                                    splitLabels.add(part.subSequence(startIndex, endIndex + 1).toString());
                                }
                                // a list of single letters such as "a, b"
                                boolean letterList = false;
                                for (Object item : splitLabels) {
                                    String lb = (String) item;
                                    if (lb.length() == 1 && Character.isLowerCase(lb.charAt(0))) {
                                        letterList = true;
                                        break;
                                    }
                                }
                                if (letterList) {
                                    for (Object item : splitLabels) {
                                        String lb = (String) item;
                                        if (lb.length() != 1 || !Character.isLowerCase(lb.charAt(0)) && !labelChars.contains(lb.charAt(0))) {
                                            letterList = false;
                                            break;
                                        }
                                    }
                                }
                                // Otherwise, a range with any label char must consist only of
                                // label chars and separators. A range with none must consist only
                                // of separators and contain an ASCII digit, or it is rejected.
                                if (!letterList) {
                                    boolean hasLabelChar = false;
                                    for (int i6 = 0; i6 < trimmedRange.length(); i6++) {
                                        if (labelChars.contains(trimmedRange.charAt(i6))) {
                                            hasLabelChar = true;
                                            break;
                                        }
                                    }
                                    if (hasLabelChar) {
                                        for (int ri = 0; ri < trimmedRange.length(); ri++) {
                                            char ch = trimmedRange.charAt(ri);
                                            if (!labelChars.contains(ch) && !separators.contains(ch)) {
                                                accepted = false;
                                                break decide;
                                            }
                                        }
                                        accepted = true;
                                        break decide;
                                    }
                                    boolean onlySeparators = true;
                                    for (int i7 = 0; i7 < trimmedRange.length(); i7++) {
                                        if (!separators.contains(trimmedRange.charAt(i7))) {
                                            onlySeparators = false;
                                            break;
                                        }
                                    }
                                    boolean hasNumber = false;
                                    if (onlySeparators) {
                                        for (int j2 = 0; j2 < trimmedRange.length(); j2++) {
                                            char numberCheckChar = trimmedRange.charAt(j2);
                                            if ('0' <= numberCheckChar && numberCheckChar < ':') {
                                                hasNumber = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!onlySeparators || !hasNumber) {
                                        accepted = false;
                                        break decide;
                                    }
                                }
                                // A range starting with '-' or an en dash is rejected, even when
                                // it passed the checks above, letter lists included.
                                if (trimmedRange.charAt(0) == '-' || trimmedRange.charAt(0) == '\u2013') {
                                    accepted = false;
                                    break decide;
                                }
                                // When the character before is neither an opener nor a label char,
                                // the word before decides. A ')' or ']' there is stepped over
                                // first, and a missing character then rejects the range.
                                if (charBefore != null && !LabelChars.openerChars.contains(charBefore) && !labelChars.contains(charBefore)) {
                                    boolean endsWithClose = charBefore.charValue() == ')' || charBefore.charValue() == ']';
                                    if (endsWithClose) {
                                        start--;
                                    }
                                    Character trailChar = CharSets.charAtOrNull(start - 1, textRange);
                                    if (trailChar == null) {
                                        accepted = false;
                                        break decide;
                                    }
                                    char tc = trailChar;
                                    if (!LetterUtil.isLetter(tc)) {
                                        // a four-digit year in brackets
                                        if (endsWithClose && '0' <= tc && tc < ':') {
                                            int digStart = start;
                                            while (true) {
                                                Character dc = CharSets.charAtOrNull(digStart - 1, textRange);
                                                if (dc == null || dc.charValue() < '0' || dc.charValue() >= ':') {
                                                    break;
                                                }
                                                digStart--;
                                            }
                                            if (start - digStart == 4) {
                                                accepted = true;
                                                break decide;
                                            }
                                        }
                                        accepted = false;
                                        break decide;
                                    }
                                    // A word of three or more letters accepts unless it matches a
                                    // stop word. A two-letter word accepts only without a bracket,
                                    // outside a letter list, and as a capital followed by a
                                    // lower-case letter. One letter rejects.
                                    int letterStart = start;
                                    while (true) {
                                        Character lc = CharSets.charAtOrNull(letterStart - 1, textRange);
                                        if (lc == null || !LetterUtil.isLetter(lc.charValue())) {
                                            break;
                                        }
                                        letterStart--;
                                    }
                                    int wordLen = start - letterStart;
                                    if (wordLen >= 3) {
                                        accepted = !Strings2.containsIgnoreCase(textRange.substring(letterStart, start), Locale.ROOT, LabelChars.stopWords);
                                        break decide;
                                    }
                                    if (endsWithClose || letterList || wordLen != 2) {
                                        accepted = false;
                                        break decide;
                                    }
                                    Character c1 = CharSets.charAtOrNull(letterStart, textRange);
                                    if (c1 == null || !Character.isUpperCase(c1.charValue())) {
                                        accepted = false;
                                        break decide;
                                    }
                                    Character c2 = CharSets.charAtOrNull(letterStart + 1, textRange);
                                    if (c2 == null || !Character.isLowerCase(c2.charValue())) {
                                        accepted = false;
                                        break decide;
                                    }
                                }
                                // Reached when charBefore is absent, an opener or a label char,
                                // and no earlier check rejected, so the range is accepted.
                                accepted = true;
                            }
                            if (accepted) {
                                candidate = out;
                            }
                        }
                    }
                    if (candidate != null) {
                        found.add(candidate);
                    }
                }
            }
            // Labels of all blocks are flattened in block order. A block with no text or caption
            // contributes nothing.
            CollectionHelper.addAll(labels, blockLabels);
        }
        return labels;
    }

    /**
     * Builds every segment for the given blocks and separates them into kept segments and
     * classified ones. Paragraph chains outside context groups are split at break ids and anchors,
     * each fully resolved context group becomes one segment, and headings and captions are added.
     * Repeated short texts are then marked, every segment is classified, and the kept ones are
     * sorted by block order.
     */
    public static SegmentBatch buildBlocks(List blocks, SegmentContext segmentContext) {
        // Ids of all blocks in any context group. They are used later to drop heading segments for
        // grouped blocks; without a context both id sets are empty.
        Set structureIds = segmentContext != null ? CollectionHelper.toSet(ListOps.flatten(segmentContext.blockGroups)) : null;
        if (structureIds == null) {
            structureIds = EmptyItemSet.VALUE;
        }
        ArrayList allSegments = new ArrayList();
        List orderedSegments = allSegments;
        // A single joiner, built from the whole block list, serves every paragraph and group
        // segment.
        TokenJoiner joiner = new TokenJoiner(blocks);
        List structuralNavigation = segmentContext != null ? segmentContext.blockGroups : null;
        if (structuralNavigation == null) {
            structuralNavigation = EmptyItems.VALUE;
        }
        Set groupedIds = CollectionHelper.toSet(ListOps.flatten(structuralNavigation));
        int i = 0;
        while (i < blocks.size()) {
            TextBlock2 block = (TextBlock2) blocks.get(i);
            if (ObjectEquality.areEqual(block.getType(), "paragraph")) {
                ArrayList paragraphChain = new ArrayList();
                paragraphChain.add(block);
                int next;
                // Following blocks are added while the current one continuesToNext and the next is
                // also a paragraph. i ends on the chain's last block, and the i++ at the bottom
                // moves past it. Non-paragraph blocks are skipped by this loop.
                for (; ((TextBlock2) blocks.get(i)).continuesToNext(); i = next) {
                    next = i + 1;
                    if (next >= blocks.size() || !ObjectEquality.areEqual(((TextBlock2) blocks.get(next)).getType(), "paragraph")) {
                        break;
                    }
                    paragraphChain.add(blocks.get(next));
                }
                // chains holding a grouped block are segmented with their group
                boolean grouped = false;
                // If any member is in a context group, the whole chain is left out here, including
                // members that belong to no group. Groups are turned into segments below.
                if (!groupedIds.isEmpty() && !paragraphChain.isEmpty()) {
                    for (Object member : paragraphChain) {
                        if (groupedIds.contains(((TextBlock2) member).getId())) {
                            grouped = true;
                            break;
                        }
                    }
                }
                if (!grouped) {
                    Set paragraphBreakIds = segmentContext != null ? segmentContext.breakIds : null;
                    if (paragraphBreakIds == null) {
                        paragraphBreakIds = EmptyItemSet.VALUE;
                    }
                    List result;
                    // With break ids and at least two blocks, a new sub-list starts at each later
                    // block whose id is a break id. E.g. chain p1, p2, p3 with p3 a break gives
                    // [p1, p2] and [p3], and each is passed to splitSegments.
                    if (!paragraphBreakIds.isEmpty() && paragraphChain.size() >= 2) {
                        ArrayList mainSegments = new ArrayList();
                        result = mainSegments;
                        ArrayList sentence = ListOps.arrayListOf(new TextBlock2[]{(TextBlock2) CollectionHelper.first(paragraphChain)});
                        for (TextBlock2 nb : (List<TextBlock2>) CollectionHelper.drop(paragraphChain, 1)) {
                            if (paragraphBreakIds.contains(nb.getId())) {
                                mainSegments.add(sentence);
                                sentence = ListOps.arrayListOf(new TextBlock2[]{nb});
                                continue;
                            }
                            sentence.add(nb);
                        }
                        mainSegments.add(sentence);
                    } else {
                        result = ListOps.listOf(paragraphChain);
                    }
                    for (List sentence2 : (List<List>) result) {
                        Iterator iterator = splitSegments(sentence2, segmentContext, joiner).iterator();
                        while (iterator.hasNext()) {
                            allSegments.add((TextSegment) iterator.next());
                        }
                    }
                }
            }
            i++;
        }
        // A group becomes one lenient segment, named by its first id, only when every id resolves
        // to a block in this list. blockMap keeps the last block for a repeated id, while orderMap
        // keeps each id's first index.
        if (!structuralNavigation.isEmpty()) {
            int capacity = MapOps.mapCapacity(ListOps.collectionSizeOrDefault(blocks, 10));
            // The map's initial capacity is never below 16.
            LinkedHashMap blockMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object element : blocks) {
                blockMap.put(((TextBlock2) element).getId(), element);
            }
            for (List paragraphIds : (List<List>) structuralNavigation) {
                ArrayList members = new ArrayList();
                for (Object blockId : paragraphIds) {
                    TextBlock2 member = (TextBlock2) blockMap.get((String) blockId);
                    if (member != null) {
                        members.add(member);
                    }
                }
                if (members.size() == paragraphIds.size()) {
                    TextSegment paragraphSegment = createSegmentFromIds(members, joiner, true, (String) CollectionHelper.first(paragraphIds));
                    if (paragraphSegment != null) {
                        allSegments.add(paragraphSegment);
                    }
                }
            }
            HashMap orderMap = new HashMap<>(blocks.size());
            int index = 0;
            for (Object element : blocks) {
                orderMap.putIfAbsent(((TextBlock2) element).getId(), index);
                index++;
            }
            // Re-sorting by block order places group segments among the paragraph ones. Without
            // groups the list stays in walk order.
            orderedSegments = CollectionHelper.sortedWith(orderedSegments, new OrderComparator(orderMap, 0));
        }
        // headingJoiner exists only with a context, so headings are never split at anchors without
        // one.
        TokenJoiner headingJoiner = segmentContext != null ? new TokenJoiner(blocks) : null;
        ArrayList headingSegments = new ArrayList();
        for (TextBlock2 block : (List<TextBlock2>) blocks) {
            List headingResult;
            split:
            {
                // A heading with anchors in the context keeps the split result when it yields
                // several pieces or a single piece with a sourceRef. Otherwise a plain heading
                // segment is built if its normalized text has at least four visible characters and
                // a letter.
                if (ObjectEquality.areEqual(block.getType(), "heading") && headingJoiner != null && segmentContext != null && segmentContext.anchorsById.containsKey(block.getId())) {
                    headingResult = splitSegments(ListOps.listOf(block), segmentContext, headingJoiner);
                    if (headingResult.size() > 1) {
                        break split;
                    }
                    TextSegment single = (TextSegment) CollectionHelper.firstOrNull(headingResult);
                    if ((single != null ? single.sourceRef : null) != null) {
                        break split;
                    }
                }
                TextSegment headingSegment = null;
                if (ObjectEquality.areEqual(block.getType(), "heading")) {
                    String ht = block.getText();
                    String cleanText = ht != null ? SegmentText.normalize(ht) : null;
                    if (cleanText == null) {
                        cleanText = "";
                    }
                    if (SegmentText.visibleLength(cleanText) >= 4) {
                        boolean hasLetter = false;
                        for (Object part : SegmentText.words(cleanText)) {
                            String word = (String) part;
                            for (int j = 0; j < word.length(); j++) {
                                if (Character.isLetter(word.charAt(j))) {
                                    hasLetter = true;
                                    break;
                                }
                            }
                            if (hasLetter) {
                                break;
                            }
                        }
                        if (hasLetter) {
                            headingSegment = new TextSegment(block.getId(), ListOps.listOf(block.getId()), cleanText, null, 120);
                        }
                    }
                }
                headingResult = ListOps.listOfNotNull(headingSegment);
            }
            CollectionHelper.addAll(headingSegments, headingResult);
        }
        // Heading segments whose id is in any context group are dropped. The rest are appended
        // after the paragraph and group segments, without re-sorting.
        ArrayList filteredBoundaries = new ArrayList();
        for (Object element : headingSegments) {
            if (!structureIds.contains(((TextSegment) element).id)) {
                filteredBoundaries.add(element);
            }
        }
        ArrayList mergedSegments = CollectionHelper.plus(orderedSegments, filteredBoundaries);
        ArrayList segmentsToExport = new ArrayList();
        for (Object element : mergedSegments) {
            TextSegment segment = (TextSegment) element;
            // Only segments of at most 192 characters and 12 words are checked for repetition
            // across pages.
            if (segment.text.length() <= 192 && SegmentText.words(segment.text).size() <= 12) {
                segmentsToExport.add(element);
            }
        }
        // short texts repeated on three or more pages are running headers or footers
        Set hardBlockerIds;
        // Fewer than three short segments can never reach three distinct pages, so the check is
        // skipped.
        if (segmentsToExport.size() < 3) {
            hardBlockerIds = EmptyItemSet.VALUE;
        } else {
            // Only paragraph and heading blocks with a page are mapped. A segment whose first
            // block id has no page is not grouped and cannot become a hard blocker.
            HashMap pageById = new HashMap();
            for (TextBlock2 nb2 : (List<TextBlock2>) blocks) {
                if (!ObjectEquality.areEqual(nb2.getType(), "paragraph") && !ObjectEquality.areEqual(nb2.getType(), "heading")) {
                    continue;
                }
                Integer page = nb2.getPage();
                if (page != null) {
                    pageById.put(nb2.getId(), page);
                }
            }
            LinkedHashMap markerGroups = new LinkedHashMap();
            LinkedHashMap markerToLabels = new LinkedHashMap();
            for (Object element : segmentsToExport) {
                TextSegment segment2 = (TextSegment) element;
                String firstId = (String) CollectionHelper.firstOrNull(segment2.blockIds);
                if (firstId != null) {
                    Integer page = (Integer) pageById.get(firstId);
                    if (page != null) {
                        String structure = segment2.text;
                        // Each text is normalized and reduced to a key. Separator runs become one
                        // space, leading ones are dropped and trailing ones never written. Each
                        // run of digit, letter-number or other-number characters becomes one '#'.
                        // So "Page 12" and "Page 7" both give "Page #".
                        StringBuilder maskedText = new StringBuilder();
                        boolean pendingSpace = false;
                        boolean inNumber = false;
                        for (String token : (List<String>) SegmentText.graphemes(SegmentText.normalizeForm(structure))) {
                            int codePoint = token.codePointAt(0);
                            if (SegmentText.isSeparator(codePoint)) {
                                pendingSpace = maskedText.length() > 0;
                            } else {
                                if (pendingSpace) {
                                    maskedText.append(' ');
                                    pendingSpace = false;
                                }
                                switch (Character.getType(codePoint)) {
                                    case 9:
                                    case 10:
                                    case 11:
                                        if (!inNumber) {
                                            maskedText.append('#');
                                        }
                                        inNumber = true;
                                        continue;
                                    default:
                                        maskedText.append(token);
                                        break;
                                }
                            }
                            inNumber = false;
                        }
                        String key = maskedText.toString();
                        Object pages = markerGroups.get(key);
                        if (pages == null) {
                            pages = new HashSet<>();
                            markerGroups.put(key, pages);
                        }
                        ((Set) pages).add(page);
                        Object labels = markerToLabels.get(key);
                        if (labels == null) {
                            labels = ListMaps.putNewList(key, markerToLabels);
                        }
                        ((List) labels).add(segment2.id);
                    }
                }
            }
            // Every segment id under a key seen on three or more distinct pages becomes a hard
            // blocker. A key seen on pages 1, 2 and 2 spans only 2 pages and stays.
            HashSet boundaryExclusions = new HashSet();
            hardBlockerIds = boundaryExclusions;
            for (Map.Entry entry : (Set<Map.Entry>) markerGroups.entrySet()) {
                String key = (String) entry.getKey();
                if (((Set) entry.getValue()).size() >= 3) {
                    List indices = (List) markerToLabels.get(key);
                    if (indices == null) {
                        indices = EmptyItems.VALUE;
                    }
                    boundaryExclusions.addAll(indices);
                }
            }
        }
        ArrayList safeSegments = new ArrayList();
        ArrayList softBlockerGroups = new ArrayList();
        for (Object element : mergedSegments) {
            TextSegment safeSeg = (TextSegment) element;
            SegmentKind kind;
            if (hardBlockerIds.contains(safeSeg.id)) {
                kind = ExcludedKind.INSTANCE;
            } else {
                // Classification results are stored in ResultCache.entries, which every call
                // shares, keyed by (text, maskedText) and read and written under ResultCache.lock.
                // On a miss, if the cache holds more than 4096 entries, it is cleared entirely
                // before the new entry goes in.
                synchronized (ResultCache.lock) {
                    String text = safeSeg.text;
                    String maskedText = safeSeg.maskedText;
                    CacheEntry key = new CacheEntry(text, maskedText);
                    HashMap cache = ResultCache.entries;
                    Object cached = cache.get(key);
                    if (cached == null) {
                        if (cache.size() > 4096) {
                            cache.clear();
                        }
                        // Non-prose categories are wrapped in ClassifiedKind. Prose becomes
                        // SentenceKind when isLikelyTerm holds, and GeneralKind.NONE otherwise.
                        TextCategory category = TextClassifier2.classify(safeSeg.text);
                        if (category != TextCategory.PROSE) {
                            cached = new ClassifiedKind(category);
                        } else if (isLikelyTerm(safeSeg)) {
                            cached = SentenceKind.INSTANCE;
                        } else {
                            cached = GeneralKind.NONE;
                        }
                        cache.put(key, cached);
                    }
                    // Only a segment whose cached value is not a SegmentKind gets a null kind and
                    // goes to safeSegments. Hard blockers and every other SegmentKind are paired
                    // with their kind in softBlockerGroups.
                    kind = cached instanceof SegmentKind ? (SegmentKind) cached : null;
                }
            }
            if (kind == null) {
                safeSegments.add(safeSeg);
                continue;
            }
            softBlockerGroups.add(new CacheEntry(safeSeg, kind));
        }
        ArrayList captionSegments = new ArrayList();
        for (TextBlock2 block6 : (List<TextBlock2>) blocks) {
            TextSegment captionSegment;
            // Figure and table blocks that are not skipped get a caption segment when the
            // normalized caption has at least 12 visible characters. Its labels come from
            // extractLabels on that one block, which reads the caption.
            if (!ObjectEquality.areEqual(block6.getType(), "figure") && !ObjectEquality.areEqual(block6.getType(), "table") || block6.isSkipped()) {
                captionSegment = null;
            } else {
                String caption = block6.getCaption();
                String cleanCaption = caption != null ? SegmentText.normalize(caption) : null;
                if (cleanCaption == null) {
                    cleanCaption = "";
                }
                if (SegmentText.visibleLength(cleanCaption) < 12) {
                    captionSegment = null;
                } else {
                    captionSegment = new TextSegment(block6.getId(), ListOps.listOf(block6.getId()), cleanCaption, extractLabels(ListOps.listOf(block6)), 88);
                }
            }
            if (captionSegment != null) {
                captionSegments.add(captionSegment);
            }
        }
        HashMap orderMap2 = new HashMap<>(blocks.size());
        int index2 = 0;
        for (Object element : blocks) {
            orderMap2.putIfAbsent(((TextBlock2) element).getId(), index2);
            index2++;
        }
        // Kept segments and captions are sorted together by each id's first index in blocks.
        // softBlockerGroups keep the order of mergedSegments.
        return new SegmentBatch(CollectionHelper.sortedWith(CollectionHelper.plus(safeSegments, captionSegments), new OrderComparator(orderMap2, 1)), softBlockerGroups, 21);
    }

    /**
     * Builds one segment: plain text via buildPlainText, masked text with formula placeholders,
     * the formula spans kept, and labels. lenient needs at least 4 visible characters including a
     * letter; otherwise at least 12 visible characters are needed, and shorter text returns null.
     * Masking applies only when the blocks hold 1 to 20 formula spans in total; otherwise the
     * masked text is the plain text and no spans are kept.
     */
    public static TextSegment createSegment(List blocks, TokenJoiner tokenJoiner, boolean lenient, String id, List blockIds, SegmentSource sourceRef) {
        String plainText = buildPlainText(blocks, tokenJoiner);
        String previous = null;
        if (lenient) {
            if (SegmentText.visibleLength(plainText) < 4) {
                return null;
            }
            boolean hasLetter = false;
            for (int i = 0; i < plainText.length(); i++) {
                if (Character.isLetter(plainText.charAt(i))) {
                    hasLetter = true;
                    break;
                }
            }
            if (!hasLetter) {
                return null;
            }
        } else if (SegmentText.visibleLength(plainText) < 12) {
            return null;
        }
        int totalBindings = 0;
        for (Object element : blocks) {
            totalBindings += ((TextBlock2) element).getFormulaSpans().size();
        }
        List none = EmptyItems.VALUE;
        MaskedText segmentResult;
        if (totalBindings != 0 && totalBindings <= 20) {
            // formulas are replaced by numbered placeholders in the masked text
            ArrayList spans = new ArrayList();
            StringBuilder builder = new StringBuilder();
            for (TextBlock2 block : (List<TextBlock2>) blocks) {
                String text = block.getText();
                if (text == null) {
                    continue;
                }
                List formulas = block.getFormulaSpans();
                // Placeholder numbers run on across blocks. firstNumber is one more than the spans
                // gathered so far, so after two kept formulas in the first block, the next block's
                // first formula gets number 3.
                int firstNumber = spans.size() + 1;
                MaskedText masked;
                if (formulas.isEmpty()) {
                    masked = new MaskedText(text, none);
                } else {
                    ArrayList kept = new ArrayList();
                    int lastEnd = 0;
                    // In sorted order, a range is kept only if it starts at or after the last kept
                    // end, is non-empty, and fits the text. Ranges 0..5, 3..8 and 6..9 keep 0..5
                    // and 6..9.
                    for (FormulaRange range : (List<FormulaRange>) CollectionHelper.sortedWith(formulas, new SortOrders(7))) {
                        if (range.start >= lastEnd && range.length > 0 && range.end() <= text.length()) {
                            kept.add(range);
                            lastEnd = range.end();
                        }
                    }
                    if (kept.isEmpty()) {
                        masked = new MaskedText(text, none);
                    } else {
                        ArrayList maskedSpans = new ArrayList<>(ListOps.collectionSizeOrDefault(kept, 10));
                        for (Object element : kept) {
                            FormulaRange range = (FormulaRange) element;
                            maskedSpans.add(new FormulaText(text.substring(range.start, range.end()), range));
                        }
                        StringBuilder replaced = new StringBuilder(text);
                        // Replacing from the last kept range backwards keeps the earlier ranges'
                        // offsets valid while the text changes length.
                        for (int k = kept.size() - 1; k >= 0; k--) {
                            FormulaRange range = (FormulaRange) kept.get(k);
                            replaced.replace(range.start, range.end(), FormulaPlaceholders.placeholder(k + firstNumber));
                        }
                        masked = new MaskedText(replaced.toString(), maskedSpans);
                    }
                }
                spans.addAll(masked.spans);
                // A block whose masked text normalizes to empty still contributes its spans, but
                // adds no text and does not become previous.
                String maskedPiece = SegmentText.normalize(masked.text);
                if (maskedPiece.length() == 0) {
                    continue;
                }
                String plainPiece = SegmentText.normalize(text);
                // The joiner is chosen from the plain forms of neighbouring pieces, while the
                // masked form is what gets appended.
                if (previous != null) {
                    appendWithJoiner(builder, tokenJoiner.join(previous, plainPiece), previous);
                }
                builder.append(maskedPiece);
                previous = plainPiece;
            }
            segmentResult = new MaskedText(builder.toString(), spans);
        } else {
            String text = buildPlainText(blocks, tokenJoiner);
            segmentResult = new MaskedText(text, none);
        }
        List boundSpans = segmentResult.spans;
        ArrayList labels = extractLabels(blocks);
        String resultText = segmentResult.text;
        // sourceRef is non-null only for anchor-split pieces from splitSegments.
        // createSegmentFromIds always passes null.
        return new TextSegment(id, blockIds, plainText, resultText, boundSpans, labels, sourceRef);
    }

    /**
     * Every block's id, in input order, becomes the segment's block ids.
     */
    public static TextSegment createSegmentFromIds(List blocks, TokenJoiner tokenJoiner, boolean lenient, String id) {
        ArrayList ids = new ArrayList<>(ListOps.collectionSizeOrDefault(blocks, 10));
        Iterator iterator = blocks.iterator();
        while (iterator.hasNext()) {
            ids.add(((TextBlock2) iterator.next()).getId());
        }
        return createSegment(blocks, tokenJoiner, lenient, id, ids, null);
    }

    /**
     * Blank for label trimming means a space, a tab, or any character whose Character.getType is
     * 12, SPACE_SEPARATOR.
     */
    private static boolean isLabelBlank(char c) {
        return c == ' ' || c == '\t' || Character.getType(c) == 12;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The method
     * never returns; its return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
