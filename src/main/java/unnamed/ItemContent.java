package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The body of one item of the check-text result list's item runs, (item scope, index, composer,
 * changed): kind 0 a passage, kind 1 an own item. The row shows the item; a tap hands it to onAction.
 */
public final class ItemContent implements Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final CheckTextCallbacks callbacks;
    public final DrawFunction onAction;
    public final int kind;

    public ItemContent(List items, CheckTextCallbacks callbacks, DrawFunction onAction, int kind) {
        this.items = items;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        Object item = items.get(((Number) index).intValue());
        switch (kind) {
            case 0:
            case 1:
                CheckTextRowsKt.CheckTextRow(String.valueOf(item), () -> onAction.invoke(item), scope.getComposer(), 0);
                break;
            default:
                throw new IllegalStateException("no item of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
