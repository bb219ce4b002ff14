package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The body of one item of the figure panel's lists, (item scope, index, composer, changed). Kind 2
 * shows a figure or table of items (PageSectionItem), kind 5 a deposited structure (StructureRow).
 */
public final class StructureItemLambda implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final List items;
    public final AnnotationController controller;

    public StructureItemLambda(List items, AnnotationController controller, int kind) {
        this.kind = kind;
        this.items = items;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        Object item = items.get(((Number) index).intValue());
        switch (kind) {
            case 2:
                StructureSectionsKt.FigureRow((PageSectionItem) item, controller, scope.getComposer(), 0);
                break;
            default:
                StructureSectionsKt.StructureListRow((StructureRow) item, scope.getComposer(), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
