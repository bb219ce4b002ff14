package unnamed;

import java.util.List;

/** Puts a block's text back as it stood before its lines' edits. */
public final class SpanResolver {
    private SpanResolver() {
    }

    /** text with each span's edits undone, last first; null when a span or edit lies outside text. */
    public static ResolvedText resolve(String text, List spans) {
        StringBuilder result = new StringBuilder(text);
        for (int i = spans.size() - 1; i >= 0; i--) {
            LineSpan span = (LineSpan) spans.get(i);
            if (span.offset < 0 || span.offset + span.length > text.length()) {
                return null;
            }
            List edits = span.edits;
            for (int j = edits.size() - 1; j >= 0; j--) {
                LineEdit edit = (LineEdit) edits.get(j);
                int start = span.offset + edit.start;
                if (edit.start < 0 || edit.start + edit.length > span.length) {
                    return null;
                }
                result.replace(start, start + edit.length, edit.was);
            }
        }
        return new ResolvedText(result.toString());
    }
}
