package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Rules about list items and sentence ends in extracted text lines.
 */
public final class TextRules {
    /**
     * A list marker at the start of a line, followed by whitespace or the end: a bullet or dash,
     * a number or single letter or small roman numeral closed by "." or ")", the same in
     * parentheses, or a number in square brackets.
     */
    private static final Pattern ITEM_MARKER = Pattern.compile(
            "^(?:[\u2022\u2023\u2043\u25CF\u25CB\u25A0\u25A1\u25AA\u25AB\u25E6\u00B7\u2013\u2014*-]"
                    + "|\\(?(?:\\d{1,3}|[A-Za-z]|[ivxlcdm]{1,5})[.)]"
                    + "|\\[\\d{1,3}\\])(?:\\s|$)");

    /** Characters that may follow the final punctuation of a sentence. */
    private static final String CLOSERS = "\"')]}\u201D\u2019\u00BB\u203A";

    /** Punctuation that ends a sentence or introduces what follows. */
    private static final String SENTENCE_ENDS = ".!?:\u2026\u3002\uFF01\uFF1F";

    private TextRules() {
    }

    /** True when text starts with a list marker such as "\u2022 ", "3. ", "b) " or "(iv) ". */
    public static boolean startsNewItem(String text) {
        return ITEM_MARKER.matcher(text).find();
    }

    /**
     * True when text, less trailing whitespace and closing quotes or brackets, ends with sentence
     * punctuation: "Done.)" does, "and the" does not.
     */
    public static boolean endsSentence(String text) {
        int end = text.length();
        while (end > 0 && (Character.isWhitespace(text.charAt(end - 1)) || CLOSERS.indexOf(text.charAt(end - 1)) >= 0)) {
            end--;
        }
        return end > 0 && SENTENCE_ENDS.indexOf(text.charAt(end - 1)) >= 0;
    }

    /**
     * Where a block's text splits into its list items. lineStarts holds the offset of each line in
     * text; a line opens a new item when its position is in markedLines (a marker region sits left
     * of it) or when it starts with a list marker after a piece that ends a sentence. The first
     * line always opens the first item, at offset 0. Each point (MatchRange) holds the offset and
     * the index of the line that starts there; fewer than two mean the block is no list.
     */
    public static ArrayList<MatchRange> findSplitPoints(String text, List<Integer> lineStarts,
            Set<Integer> markedLines) {
        ArrayList<MatchRange> points = new ArrayList<>();
        points.add(new MatchRange(0, 0));
        for (int line = 1; line < lineStarts.size(); line++) {
            int offset = lineStarts.get(line);
            int previous = points.get(points.size() - 1).offset;
            if (offset <= previous || offset >= text.length()) {
                continue;
            }
            boolean marked = markedLines.contains(line);
            if (!marked) {
                String rest = text.substring(offset).trim();
                marked = startsNewItem(rest) && endsSentence(text.substring(previous, offset));
            }
            if (marked) {
                points.add(new MatchRange(offset, line));
            }
        }
        return points;
    }

    /**
     * Splits a block's text into its list items, at the points findSplitPoints gives. Pieces are
     * trimmed and empty ones dropped, so a block that is no list gives one piece.
     */
    public static List<String> splitSegments(String text, List<Integer> lineStarts, Set<Integer> markedLines) {
        List<Integer> cuts = new ArrayList<>();
        for (MatchRange point : findSplitPoints(text, lineStarts, markedLines)) {
            cuts.add(point.offset);
        }
        cuts.add(text.length());
        List<String> pieces = new ArrayList<>();
        for (int i = 0; i + 1 < cuts.size(); i++) {
            String piece = text.substring(cuts.get(i), cuts.get(i + 1)).trim();
            if (!piece.isEmpty()) {
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
