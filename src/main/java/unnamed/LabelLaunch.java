package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Highlights on the PDF pages what a stroke snapped to in the reading view: each LabelSpan's
 * characters and each LabelMatch's range of its anchor's text (highlightQuote, through the
 * controller's PDF, the cache that is passed).
 */
public final class LabelLaunch implements Function2<Object, Object, Object> {
    public final List results;
    public final AnnotationController controller;
    public final PdfPageCache cache;
    public final int kind;

    public LabelLaunch(List results, AnnotationController controller, PdfPageCache cache, Continuation completion, int kind) {
        this.results = results;
        this.controller = controller;
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        for (Object result : results) {
            if (result instanceof LabelSpan) {
                LabelSpan span = (LabelSpan) result;
                ReadingPaneKt.highlightQuote(controller, span.anchor, span.start, span.end);
            } else if (((LabelMatch) result).range != null) {
                LabelMatch match = (LabelMatch) result;
                ReadingPaneKt.highlightQuote(controller, match.anchor, match.range.h, match.range.i + 1);
            }
        }
        return ca7.a;
    }
}
