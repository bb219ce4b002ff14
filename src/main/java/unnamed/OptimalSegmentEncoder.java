/*
 * Groups several unrelated operations over one shared target. They cover JSON-style writing into a
 * char buffer, merging text runs under punctuation and spacing rules, a cheapest-segmentation
 * search over a fixed 67-character string for QR encoding, event logging and task building. The QR
 * search is dynamic programming: encodeSegments seeds position 0 through encodeAt, and encodeAt
 * files forward edges via addCandidate. encodeSegments then visits positions in increasing order,
 * expanding every settled edge, and takes the cheapest edge that reaches position 67. Text goes
 * through appendText, appendQuoted and writeSentence into appendWithSpacing, which assigns a new
 * TextRun to target on every call.
 */
package unnamed;

import com.google.zxing.WriterException;

import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds one target whose type depends on the method used. write* methods cast it to JsonCharWriter,
 * appendWithSpacing to TextRun, encoding to EncoderSet, logging to EventTransport and buildTask to
 * TaskSource. Any other type throws ClassCastException.
 */
public class OptimalSegmentEncoder {
    public Object target;
    /**
     * Read by appendWithSpacing to allow moving a comma or full stop inside closing quotes,
     * checked by logBillingEvent to decide whether to skip sending, and passed to ChainedTask by
     * buildTask.
     */
    public boolean enabled;

    public OptimalSegmentEncoder() {
    }

    public OptimalSegmentEncoder(JsonCharWriter group) {
        this.target = group;
        this.enabled = true;
    }

    public OptimalSegmentEncoder(Object target, boolean enabled) {
        this.enabled = enabled;
        this.target = target;
    }

    public OptimalSegmentEncoder(byte[] buffer, boolean enabled) {
        if (buffer == null)
            throw new NullPointerException();
        this.target = buffer;
        this.enabled = enabled;
    }

    /**
     * Starts with a TextRun from its no-argument constructor, the target type that
     * appendWithSpacing and the text helpers need.
     */
    public OptimalSegmentEncoder(boolean enabled) {
        this.enabled = enabled;
        this.target = new TextRun();
    }

    /**
     * Null or empty text is ignored. Flag bit 2 forces an unstyled run and bit 4 turns spacing
     * off; no other bit is read. With flags 14 (bits 2, 4 and 8), the run is unstyled and unspaced
     * whatever styled says.
     */
    public static void appendText(
            OptimalSegmentEncoder encoder,
            String text,
            boolean styled,
            int flags) {

        boolean styledFlag = false;
        boolean spacedFlag = true;

        if ((flags & 2) != 0) {
            styledFlag = false;
        } else {
            styledFlag = styled;
        }

        if ((flags & 4) != 0) {
            spacedFlag = false;
        }

        boolean textIsNull = false;

        if (text == null) {
            textIsNull = true;
        } else {
            if (text.length() == 0) {
                textIsNull = true;
            }
        }

        if (textIsNull) {
            return;
        }

        encoder.appendWithSpacing(new TextRun(text, styledFlag, spacedFlag, false));
    }

    // Keeps only the cheapest edge per mode slot at the edge's end position.
    public static void addCandidate(
            SegmentEdge[][][] map,
            int position,
            SegmentEdge candidate) {

        // Edges are filed under the position where they end, position + charCount, then by encoder
        // index and a mode slot.
        SegmentEdge[] row =
                map[position + candidate.charCount][candidate.encoderIndex];

        SegmentMode mode = candidate.mode;
        int flag = 2;

        // Maps mode ordinal 1 to slot 2, 2 to 1, 4 to 3 and 6 to 0, so each of the four accepted
        // modes gets its own slot. Any other ordinal goes to the error helper and nothing is
        // stored.
        switch (mode.ordinal()) {
            case 1:
                flag = 2;
                break;

            case 2:
                flag = 1;
                break;

            case 4:
                flag = 3;
                break;

            case 6:
                flag = 0;
                break;

            default:
                ProviderOptionsSupport.throwIllegalStateWithSuffixTwo(
                        mode,
                        "Illegal mode ");
                return;
        }

        SegmentEdge current = row[flag];

        // On equal size the existing edge stays, so the first edge found with a given size wins.
        if (current != null &&
                current.size <= candidate.size) {
            return;
        }

        row[flag] = candidate;
    }

    /**
     * Wraps non-empty text in curly double quotes as three unstyled, unspaced runs. The trailing
     * U+201D then lets appendWithSpacing pull a following comma or full stop inside the quotes.
     */
    public static void appendQuoted(
            OptimalSegmentEncoder encoder,
            String text) {

        boolean skip =
                (text == null) ||
                        (text.length() == 0);

        if (skip) {
            return;
        }

        appendText(encoder, "\u201c", false, 14);
        appendText(encoder, text, false, 14);
        appendText(encoder, "\u201d", false, 14);
    }

    /**
     * Ordinal 1 accepts ASCII digits. Ordinal 2 accepts characters below '`' whose
     * alphanumericCodes entry is not -1; characters from '`' upward are rejected without indexing
     * the table. Ordinal 4 accepts every character, and ordinal 6 defers to isDoubleByteKanji.
     */
    public static boolean canEncodeChar(SegmentMode mode, char ch) {
        switch (mode.ordinal()) {

            case 1:
                return ch >= '0' && ch <= '9';

            case 2:
                int[] table = QrCharTables.alphanumericCodes;
                return (ch < '`' ? table[ch] : -1) != -1;

            case 4:
                return true;

            case 6:
                return QrCharTables.isDoubleByteKanji(String.valueOf(ch));

            default:
                return false;
        }
    }

    /**
     * Chooses by the index that c24.I(mode) returns: 0 gives version 9, 1 gives version 26, and 2
     * or any other value gives version 40.
     */
    public static QrVersion getCharCountBits(int mode) {
        switch (c24.I(mode)) {

            case 0: return QrVersion.forNumber(9);

            case 1: return QrVersion.forNumber(26);

            case 2: return QrVersion.forNumber(40);
        }

        return QrVersion.forNumber(40);
    }

    /**
     * Appends newRun's spans after the target's spans, first adjusting where the old text meets
     * the first new span. Only the first new span is changed, and only by losing its first
     * character. A run with no spans leaves target untouched.
     */
    public void appendWithSpacing(TextRun newRun) {

        // A null run throws NullPointerException before any state changes.
        newRun.getClass();

        ArrayList<TextSpan> newRuns =
                CollectionJoiner.toMutableList(newRun.spans);

        if (newRuns.isEmpty()) {
            return;
        }

        TextSpan firstNew = newRuns.get(0);

        // The whole old text, joined with no separator, is used only to inspect how it ends.
        String oldText = CollectionJoiner.joinToString(
                ((TextRun) target).spans,
                "",
                null,
                null,
                new MultiLambda(4),
                30);

        String newTextNow = firstNew.text;

        // An empty first span gives null here, which skips every boundary rule and appends the new
        // spans unchanged.
        Character firstChar =
                CharSets.firstOrNull(newTextNow);

        // Merges punctuation and spaces where the old text meets the new one
        if (firstChar != null) {

            String trimmedOld = oldText;
            int l = trimmedOld.length();

            // Closing quotes at the end of the old text are set aside
            while (l > 0 &&
                    (trimmedOld.charAt(l - 1) == 8221 ||
                            trimmedOld.charAt(l - 1) == 8217)) {

                l--;
            }

            // left is the old text without trailing U+201D or U+2019 characters, and right holds
            // those characters. For old text He said “hi”, left ends in hi and right is the single
            // closing quote.
            String left =
                    trimmedOld.substring(0, l);

            String right =
                    trimmedOld.substring(l);

            boolean fixApplied = false;

            Character leftLastChar =
                    CharSets.lastOrNull(left);

            // A leading full stop is dropped when left already ends in '.', '?' or '!', even
            // across closing quotes. Old text Really?” followed by new text .x appends only x.
            if (firstChar == '.' &&
                    leftLastChar != null &&
                    CharSets.contains(".?!", leftLastChar)) {

                firstNew = TextSpan.withText(
                        firstNew,
                        newTextNow.substring(1));

                fixApplied = true;
            }

            if (!fixApplied) {

                // A comma after a comma is dropped only when no closing quote sits between them.
                if (firstChar == ',' &&
                        leftLastChar != null &&
                        leftLastChar == ',' &&
                        right.length() == 0) {

                    firstNew = TextSpan.withText(
                            firstNew,
                            newTextNow.substring(1));

                    fixApplied = true;
                }
            }

            if (!fixApplied) {

                // A leading space is dropped when the old text, quotes included, already ends in a
                // space, which avoids a double space at the join.
                if (firstChar == ' ') {

                    Character lc =
                            CharSets.lastOrNull(oldText);

                    if (lc != null && lc == ' ') {

                        firstNew = TextSpan.withText(
                                firstNew,
                                newTextNow.substring(1));
                        fixApplied = true;
                    }
                }
            }

            if (!fixApplied) {

                // Moves the punctuation in front of the closing quotes
                if (enabled &&
                        right.length() > 0 &&
                        (firstChar == '.' ||
                                firstChar == ',')) {

                    // Removes right.length() characters from the end of the target spans, working
                    // across several spans when needed and discarding spans that become empty. The
                    // quotes are then re-added after the punctuation, so old “hi” plus new , then
                    // ends up as “hi,” followed by  then.
                    int remaining = right.length();

                    ArrayList<TextSpan> kept =
                            CollectionJoiner.toMutableList(((TextRun) target).spans);

                    while (remaining > 0 && !kept.isEmpty()) {

                        TextSpan last =
                                kept.remove(kept.size() - 1);

                        int n =
                                Math.min(remaining, last.text.length());

                        TextSpan tail =
                                TextSpan.withText(last,
                                        CharSets.dropLast(n, last.text));

                        remaining -= n;

                        if (tail.text.length() > 0) {
                            kept.add(tail);
                        }
                    }

                    target = new TextRun(kept);

                    char c = firstChar;

                    boolean shouldAppendChar = true;

                    if (firstChar == '.' &&
                            leftLastChar != null &&
                            CharSets.contains(".?!", leftLastChar)) {

                        shouldAppendChar = false;
                    }

                    if (shouldAppendChar) {
                        target = ((TextRun) target).append(String.valueOf(c));
                    }

                    target = ((TextRun) target).append(right);

                    // The punctuation now sits before the quotes, so it is removed from the start
                    // of the new text.
                    newTextNow = newTextNow.substring(1);

                    firstNew =
                            TextSpan.withText(firstNew, newTextNow);

                    fixApplied = true;
                }
            }
        }

        // Stores the possibly shortened first span, then builds the new target from the existing
        // spans followed by all new spans.
        newRuns.set(0, firstNew);

        target = new TextRun(
                CollectionJoiner.plus(((TextRun) target).spans, newRuns));
    }

    /**
     * Adds every edge that can start at position in the fixed 67-character input, each chained to
     * previous. It adds one byte-mode edge per encoder that can encode the character, and at most
     * one edge each for kanji, alphanumeric and numeric modes.
     */
    public void encodeAt(
            QrVersion version,
            SegmentEdge[][][] map,
            int position,
            SegmentEdge previous) {

        EncoderSet str = (EncoderSet) target;

        CharsetEncoder[] sets = str.encoders;

        int x = sets.length;
        int y = str.priorityIndex;
        int z = 0;

        // A non-negative priorityIndex limits byte edges to that one encoder when it accepts the
        // character; otherwise every encoder from index 0 is tried. With priorityIndex 2 accepting
        // the character, z becomes 2 and x becomes 3, giving one edge.
        if (y >= 0) {
            z = y;

            char c =
                    "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                            .charAt(position);

            if (sets[z].canEncode("" + c)) {
                x = z + 1;
            } else {
                z = 0;
            }
        }

        for (; z < x; z++) {

            char c =
                    "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                            .charAt(position);

            if (sets[z].canEncode("" + c)) {

                addCandidate(map,
                        position,
                        new SegmentEdge(
                                this,
                                SegmentMode.BYTE,
                                position,
                                z,
                                1,
                                previous,
                                version));
            }
        }

        char c =
                "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                        .charAt(position);

        // Kanji, alphanumeric and numeric edges always use encoder index 0.
        SegmentMode mode = SegmentMode.KANJI;

        if (canEncodeChar(mode, c)) {

            addCandidate(map,
                    position,
                    new SegmentEdge(
                            this,
                            mode,
                            position,
                            0,
                            1,
                            previous,
                            version));
        }

        c =
                "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                        .charAt(position);

        mode = SegmentMode.ALPHANUMERIC;

        if (canEncodeChar(mode, c)) {

            // An alphanumeric edge covers two characters when the next one also qualifies. The
            // bound 67 stops the lookahead at the end of the input, so no edge ends beyond
            // position 67.
            int count = 1;

            if (position + 1 < 67) {

                char next =
                        "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                                .charAt(position + 1);

                if (canEncodeChar(mode, next)) {
                    count = 2;
                }
            }

            addCandidate(map,
                    position,
                    new SegmentEdge(
                            this,
                            mode,
                            position,
                            0,
                            count,
                            previous,
                            version));
        }

        c =
                "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                        .charAt(position);

        mode = SegmentMode.NUMERIC;

        if (canEncodeChar(mode, c)) {

            // A numeric edge takes up to three digits. At position 64, with digits at 64, 65 and
            // 66, count becomes 3 and the edge ends at 67.
            int count = 1;

            if (position + 1 < 67) {

                char next =
                        "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                                .charAt(position + 1);

                if (canEncodeChar(mode, next)) {

                    int count2 = 2;

                    if (position + 2 < 67) {

                        char next2 =
                                "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                                        .charAt(position + 2);

                        if (canEncodeChar(mode, next2)) {
                            count2 = 3;
                        }
                    }

                    count = count2;
                }
            }

            addCandidate(map,
                    position,
                    new SegmentEdge(
                            this,
                            mode,
                            position,
                            0,
                            count,
                            previous,
                            version));
        }
    }

    /**
     * Returns the path to the cheapest edge that covers the whole 67-character input for the given
     * version.
     */
    public SegmentPath encodeSegments(QrVersion version)
            throws WriterException {

        CharsetEncoder[] sets =
                ((EncoderSet) target).encoders;

        // Dimensions are 68 end positions (0 to 67), one row per encoder, and the four mode slots
        // that addCandidate uses.
        SegmentEdge[][][] map =
                new SegmentEdge[68][sets.length][4];

        encodeAt(version, map, 0, null);

        // Edges only point forward, so by the time position j is visited, every edge ending there
        // is final and can be expanded. Edges at 67 already cover the whole input and are not
        // expanded.
        for (int j = 1; j <= 67; j++) {

            for (int k = 0; k < sets.length; k++) {

                for (int l = 0; l < 4; l++) {

                    SegmentEdge c = map[j][k][l];

                    if (c != null && j < 67) {

                        encodeAt(version,
                                map,
                                j,
                                c);
                    }
                }
            }
        }

        int bestIndex = -1;
        int bestI = -1;
        int bestJ = Integer.MAX_VALUE;

        for (int k = 0; k < sets.length; k++) {

            for (int l = 0; l < 4; l++) {

                SegmentEdge c = map[67][k][l];

                // Strict less-than keeps the first minimum found, in encoder order and then slot
                // order.
                if (c != null &&
                        c.size < bestJ) {

                    bestIndex = k;
                    bestI = l;
                    bestJ = c.size;
                }
            }
        }

        if (bestIndex >= 0) {

            return new SegmentPath(
                    this,
                    version,
                    map[67][bestIndex][bestI]);
        }

        // Thrown only when no edge reaches position 67.
        throw new WriterException(
                "Internal error: failed to encode \"" +
                        "https://app.example/zh-hans/checkout/?edition=mendeley&from=android"
                        + "\"");
    }

    public void disable() {
        this.enabled = false;
    }

    public void flush() {
    }

    public void reset() {
    }

    /**
     * The target must be a JsonCharWriter, and numbers are written as decimal text.
     */
    public void writeByte(byte value) {
        ((JsonCharWriter) this.target).write(String.valueOf((long) value));
    }

    /**
     * Unlike the numeric writers, the character goes in raw, with no quoting or escaping. Room for
     * one char is reserved at the current size before the direct array write.
     */
    public void writeChar(char value) {
        JsonCharWriter group = (JsonCharWriter) this.target;
        group.ensureCapacity(group.size, 1);
        ((char[]) group.array)[group.size++] = value;
    }

    public void writeInt(int value) {
        ((JsonCharWriter) this.target).write(String.valueOf((long) value));
    }

    public void writeLong(long value) {
        ((JsonCharWriter) this.target).write(String.valueOf(value));
    }

    public void writeShort(short value) {
        ((JsonCharWriter) this.target).write(String.valueOf((long) value));
    }

    /**
     * Writes value in double quotes, escaping characters flagged in JsonEscaper.ESCAPE_FLAGS. The
     * fast path copies the whole value after the opening quote and only scans it. At the first
     * flagged character it rewrites from that source index on, leaving the clean prefix in place.
     */
    public void writeQuoted(String value) {
        if (value == null)
            throw new NullPointerException();

        JsonCharWriter group = (JsonCharWriter) this.target;

        int length = value.length();
        int newSize = length + 2;

        // Reserves room for the value plus both quotes up front, which covers the fast path; the
        // escape path reserves more as it grows.
        group.ensureCapacity(group.size, newSize);

        char[] chars = (char[]) group.array;
        int index = group.size;

        int index2 = index + 1;

        chars[index] = '"';

        int seqLength = value.length();

        value.getChars(0, seqLength, chars, index2);

        int end = seqLength + index2;

        for (int i = index2; i < end; i++) {

            char c = chars[i];

            // Characters at or beyond the table length are never escaped.
            if (c < JsonEscaper.ESCAPE_FLAGS.length &&
                    JsonEscaper.ESCAPE_FLAGS[c] != 0) {

                int length2 = value.length();
                int endIndex = length2;
                int srcPos = i - index2;

                // From the first character that needs escaping on, rewrite the rest one by one
                while (srcPos < endIndex) {

                    group.ensureCapacity(i, 2);

                    char ch = value.charAt(srcPos);

                    if (ch >= JsonEscaper.ESCAPE_FLAGS.length ||
                            (JsonEscaper.ESCAPE_FLAGS[ch] == 0)) {

                        ((char[]) group.array)[i++] = ch;

                    } else {

                        byte type =
                                JsonEscaper.ESCAPE_FLAGS[ch];

                        // Flag 1 substitutes the whole string from ESCAPES. Any other nonzero flag
                        // is written as a backslash followed by the flag value cast to a char.
                        if (type == 1) {

                            String replacement =
                                    JsonEscaper.ESCAPES[ch];

                            replacement.getClass();

                            group.ensureCapacity(i,
                                    replacement.length());

                            replacement.getChars(
                                    0,
                                    replacement.length(),
                                    (char[]) group.array,
                                    i);

                            i += replacement.length();

                            group.size = i;

                        } else {

                            ((char[]) group.array)[i++] = '\\';

                            ((char[]) group.array)[i++] =
                                    (char) type;

                            group.size = i;
                        }
                    }

                    srcPos++;
                }

                group.ensureCapacity(i, 1);
                ((char[]) group.array)[i] = '"';
                group.size = i + 1;

                return;
            }
        }

        // Fast path with no flagged character. Value ab at size 0 yields "ab" in slots 0 to 3 and
        // size 4.
        chars[end] = '"';
        group.size = end + 1;
    }

    /**
     * Appends value, then a full stop, both unstyled and unspaced. The stop goes through the
     * boundary rules, so value Done! produces no extra stop, while an empty value adds nothing
     * except the stop.
     */
    public void writeSentence(String value) {
        if (value == null)
            throw new NullPointerException();

        appendText(this, value, false, 14);
        appendText(this, ".", false, 14);
    }

    /**
     * Sends the event through the target, used as an EventTransport, at default priority. Any
     * Throwable from the cast or the send is caught and only logged as a warning, so it does not
     * reach the caller.
     */
    public void logBillingEvent(Deferred2 deferred2) {
        if (this.enabled) {
            LogHelper.warn("BillingLogger",
                    "Skipping logging since initialization failed.");
            return;
        }

        try {
            EventTransport logger =
                    (EventTransport) this.target;

            logger.send(
                    new TransportEvent(deferred2,
                            EventPriority.DEFAULT));

        } catch (Throwable throwable) {

            LogHelper.warn("BillingLogger",
                    "logging failed.");
        }
    }

    /**
     * Creates a ChainedTask over the target as a TaskSource and the current enabled flag. It
     * attaches a TaskCallback that refers back to the same task with the given function and
     * executor, starts it, and returns the started task.
     */
    public ChainedTask buildTask(
            TaskFunction runnable,
            Executor executor) {

        boolean enabledFlag = this.enabled;

        ChainedTask task =
                new ChainedTask(
                        (TaskSource) this.target,
                        enabledFlag);

        task.callback =
                new TaskCallback(
                        task,
                        runnable,
                        executor,
                        0);

        task.start();

        return task;
    }
}
