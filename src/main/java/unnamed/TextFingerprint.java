package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.Triple;

/**
 * Turns text into word tokens for matching stamps (CitationCatalog.stripStamps and
 * findThemeStamps). A word is a run of code points between delimiters; each run of letters or
 * digits in it, and each ideograph on its own, gives one token: the hash of its lowercase form.
 * Every token carries the start and end of the word it came from, so a cut by tokens removes
 * whole words.
 */
public final class TextFingerprint {
    /** The common words that do not make a stamp distinctive, and how many others it needs. */
    public static final Baseline BASELINE = new Baseline(4, new String[] {
            "a", "an", "and", "are", "as", "at", "be", "by", "for", "from", "has", "have", "in", "is",
            "it", "its", "of", "on", "or", "that", "the", "this", "to", "was", "were", "with", "you",
            "your", "all", "not", "no", "www", "http", "https", "com", "org", "pdf"});

    private TextFingerprint() {
    }

    /** Common word tokens and the least number of other distinct tokens a significant text has. */
    public static final class Baseline {
        public final int minimumDistinct;
        public final Set<Integer> common;

        public Baseline(int minimumDistinct, String[] commonWords) {
            this.minimumDistinct = minimumDistinct;
            this.common = new HashSet<>();
            for (String word : commonWords) {
                this.common.add(word.hashCode());
            }
        }
    }

    /**
     * Splits text into tokens. first: the token hashes; second: the start of each token's word;
     * third: the end (exclusive) of each token's word.
     */
    public static Triple<int[], int[], int[]> tokenize(CharSequence text) {
        Tokens out = new Tokens();
        int length = text.length();
        int offset = 0;
        while (offset < length) {
            int codePoint = Character.codePointAt(text, offset);
            if (isDelimiter(codePoint)) {
                offset += Character.charCount(codePoint);
                continue;
            }
            // One word: up to the next delimiter.
            int wordStart = offset;
            int wordEnd = offset;
            while (wordEnd < length) {
                int c = Character.codePointAt(text, wordEnd);
                if (isDelimiter(c)) {
                    break;
                }
                wordEnd += Character.charCount(c);
            }
            StringBuilder piece = new StringBuilder();
            int at = wordStart;
            while (at < wordEnd) {
                int c = Character.codePointAt(text, at);
                if (Character.isIdeographic(c)) {
                    out.add(piece, wordStart, wordEnd);
                    piece.appendCodePoint(c);
                    out.add(piece, wordStart, wordEnd);
                } else if (Character.isLetterOrDigit(c)) {
                    piece.appendCodePoint(c);
                } else {
                    out.add(piece, wordStart, wordEnd);
                }
                at += Character.charCount(c);
            }
            out.add(piece, wordStart, wordEnd);
            offset = wordEnd;
        }
        return new Triple<>(Arrays.copyOf(out.tokens, out.count), Arrays.copyOf(out.starts, out.count),
                Arrays.copyOf(out.ends, out.count));
    }

    /** The growing arrays that tokenize fills. */
    private static final class Tokens {
        int[] tokens = new int[16];
        int[] starts = new int[16];
        int[] ends = new int[16];
        int count;

        /** Adds the piece as a token of the word [start, end), if it is not empty, and clears it. */
        void add(StringBuilder piece, int start, int end) {
            if (piece.length() == 0) {
                return;
            }
            if (count == tokens.length) {
                tokens = Arrays.copyOf(tokens, count * 2);
                starts = Arrays.copyOf(starts, count * 2);
                ends = Arrays.copyOf(ends, count * 2);
            }
            tokens[count] = piece.toString().toLowerCase(Locale.ROOT).hashCode();
            starts[count] = start;
            ends[count] = end;
            count++;
            piece.setLength(0);
        }
    }

    /** Whether the tokens hold enough distinct words outside the baseline's common ones. */
    public static boolean isSignificant(Baseline baseline, int[] tokens) {
        Set<Integer> distinct = new HashSet<>();
        for (int token : tokens) {
            if (!baseline.common.contains(token)) {
                distinct.add(token);
            }
        }
        return distinct.size() >= baseline.minimumDistinct;
    }

    /** The index of the first token whose word starts at or after the given offset. */
    public static int tokenAt(int offset, Triple<int[], int[], int[]> tokenized) {
        int[] starts = tokenized.getSecond();
        int low = 0;
        int high = starts.length;
        while (low < high) {
            int middle = (low + high) >>> 1;
            if (starts[middle] < offset) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }
        return low;
    }

    /** Whether a code point separates words: any white space. */
    public static boolean isDelimiter(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }

    /** Whether a code point can be passed over at a cut's edge: white space and invisible marks. */
    public static boolean isFiller(int codePoint) {
        if (isDelimiter(codePoint)) {
            return true;
        }
        int type = Character.getType(codePoint);
        return type == Character.FORMAT || type == Character.CONTROL;
    }

    /** Whether a character ends a line. */
    public static boolean isBreak(char c) {
        return (c >= '\n' && c <= '\r') || c == '\u0085' || c == '\u2028' || c == '\u2029';
    }
}
