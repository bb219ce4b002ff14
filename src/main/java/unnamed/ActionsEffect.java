package unnamed;

import kotlin.Unit;

/** Effect of the page body, kind 10: once the page actions are withdrawn, the selection they act on is dropped. */
public final class ActionsEffect implements EffectBlock {
    private final AnnotationController controller;
    private final PageActions pageActions;
    public final int kind;

    public ActionsEffect(AnnotationController controller, PageActions pageActions, Object continuation, int kind) {
        this.controller = controller;
        this.pageActions = pageActions;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (kind != 10) {
            throw new IllegalStateException("No actions effect of kind " + kind);
        }
        if (!controller.actionsEnabled.getValue() && pageActions.selection() != null) {
            controller.clearSelection();
        }
        return Unit.INSTANCE;
    }
}
