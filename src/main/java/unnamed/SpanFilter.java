package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Spans are sorted first, so each kept span must begin at or after the end of the previous kept
 * span.
 */
public abstract class SpanFilter {
    public static DiagnosticSink sink;
    public static final SortRules limiter = new SortRules(29);

    // Keeps the sorted spans that start at or after the end of the last kept span,
    // end no later than max and either are flagged to keep or have a non-empty area.
    public static ArrayList filterSpans(int max, List input) {
        var buffer = new ArrayList();
        int cursor = 0;
        for (Object item : CollectionJoiner.sortedWith((Iterable) input, new SortRules(20))) {
            PositionedSpan span = (PositionedSpan) item;
            boolean ok = span.start >= cursor && span.end() <= max && span.line >= 0 && (span.keepEmpty || Math.abs(span.right - span.left) > 0.0f && Math.abs(span.bottom - span.top) > 0.0f);
            // The cursor only advances on kept spans, so a rejected span never blocks later ones.
            if (ok) cursor = span.end();
            if (ok) buffer.add(span);
        }
        return buffer;
    }
}
