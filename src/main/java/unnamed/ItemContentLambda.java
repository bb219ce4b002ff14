package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The body of one item of a lazy list of the reader, (item scope, index, composer, changed). Kind 2
 * shows a highlight of items (StoredHighlight); a tap on it moves the reader to its page.
 */
public final class ItemContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final List items;
    public final AnnotationController controller;

    public ItemContentLambda(List items, AnnotationController controller, int kind) {
        this.kind = kind;
        this.items = items;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        StoredHighlight highlight = (StoredHighlight) items.get(((Number) index).intValue());
        switch (kind) {
            case 2:
            default:
                ReaderPanesKt.HighlightRow(highlight, () -> {
                    controller.scrollToPage(highlight.pageIndex);
                    return Unit.INSTANCE;
                }, scope.getComposer(), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
