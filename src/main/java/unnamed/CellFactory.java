package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The body of one item of a lazy list, (item scope, index, composer, changed). Kind 3 shows the
 * item of an ItemListState as its text.
 */
public final class CellFactory implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final List items;
    public final ItemListState state;

    public CellFactory(List items, ItemListState state, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        Object item = items.get(((Number) index).intValue());
        switch (kind) {
            case 3:
            default:
                ReaderScreenPartsKt.MessageText(String.valueOf(item), scope.getComposer(), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
