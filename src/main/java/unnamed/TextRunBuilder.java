package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a TextRun piece by piece, mending the punctuation where two pieces meet: a period after
 * '.', '?' or '!' is dropped, as are a second comma and a second space; with punctuationInQuotes a
 * period or comma after closing quotes moves inside them.
 */
public final class TextRunBuilder {
    /** The run built so far, a TextRun. */
    public Object result = new TextRun();
    public final boolean punctuationInQuotes;

    public TextRunBuilder(boolean punctuationInQuotes) {
        this.punctuationInQuotes = punctuationInQuotes;
    }

    /**
     * Appends text as one span, in italics when italic; flags is the default-argument mask, whose
     * bit 2 leaves italic at its default, false. Null or empty text appends nothing.
     */
    public static void append(TextRunBuilder b, String text, boolean italic, int flags) {
        if (text == null || text.isEmpty()) {
            return;
        }
        b.appendRun(new TextRun(flags, text, (flags & 2) == 0 && italic));
    }

    /** Appends text in curly double quotes; null or empty text appends nothing. */
    public static void appendTitle(TextRunBuilder b, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        append(b, "\u201c", false, 14);
        append(b, text, false, 14);
        append(b, "\u201d", false, 14);
    }

    /** Appends text and then a period, so text that ends in '.', '?' or '!' gets no second one. */
    public void appendPlain(String text) {
        append(this, text, false, 14);
        append(this, ".", false, 14);
    }

    /** Appends run's spans, mending the punctuation where it meets the text so far. */
    public void appendRun(TextRun run) {
        List<TextSpan> added = new ArrayList<>(run.spans);
        if (added.isEmpty()) {
            return;
        }
        TextRun current = (TextRun) result;
        String old = current.toString();
        String text = added.get(0).text;
        if (!text.isEmpty()) {
            char first = text.charAt(0);
            int end = old.length();
            while (end > 0 && (old.charAt(end - 1) == '\u201d' || old.charAt(end - 1) == '\u2019')) {
                end--;
            }
            String quotes = old.substring(end);
            char before = end > 0 ? old.charAt(end - 1) : 0;
            if (first == '.' && before != 0 && ".?!".indexOf(before) >= 0) {
                text = text.substring(1);
            } else if (first == ',' && before == ',' && quotes.isEmpty()) {
                text = text.substring(1);
            } else if (first == ' ' && old.endsWith(" ")) {
                text = text.substring(1);
            } else if (punctuationInQuotes && !quotes.isEmpty() && (first == '.' || first == ',')) {
                // The closing quotes may cross spans: they are taken off span by span, then put back
                // after the punctuation.
                List<TextSpan> kept = new ArrayList<>(current.spans);
                int remaining = quotes.length();
                while (remaining > 0 && !kept.isEmpty()) {
                    TextSpan last = kept.remove(kept.size() - 1);
                    int n = Math.min(remaining, last.text.length());
                    remaining -= n;
                    if (last.text.length() > n) {
                        kept.add(TextSpan.withText(last, last.text.substring(0, last.text.length() - n)));
                    }
                }
                current = new TextRun(kept).append(String.valueOf(first)).append(quotes);
                text = text.substring(1);
            }
        }
        added.set(0, TextSpan.withText(added.get(0), text));
        result = current.concat(new TextRun(added));
    }
}
