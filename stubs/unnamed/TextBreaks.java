// Stands in for a line-break finder (ICU's BreakIterator): hands on to java.text.BreakIterator.
package unnamed;

import java.text.BreakIterator;

/** Line break positions in text. */
public final class TextBreaks {
    private TextBreaks() {
    }

    /**
     * The last line break opportunity after start and at or before index, in TextMeasurer2's
     * locale; index itself when there is none.
     */
    public static int findBreak(String text, int index, int start) {
        BreakIterator breaks = BreakIterator.getLineInstance(TextMeasurer2.locale);
        breaks.setText(text);
        int at = Math.min(index, text.length());
        int found = at >= text.length() ? text.length() : breaks.preceding(at + 1);
        return found != BreakIterator.DONE && found > start ? found : at;
    }
}
