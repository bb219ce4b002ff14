package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The error item of the check-text result list when the translation has no result but the ink can
 * be exported, (item scope, composer, changed): the error, the ink export button and, outside
 * compact mode, a bottom spacer.
 */
public final class ErrorContent implements Function3<Object, Object, Object, Object> {
    public final InkExportController controller;
    public final CoroutineScope2 scope;
    public final ExportRequest request;
    public final ExportParams options;
    public final boolean spaced;

    public ErrorContent(InkExportController controller, CoroutineScope2 scope, ExportRequest request, ExportParams options, boolean spaced) {
        this.controller = controller;
        this.scope = scope;
        this.request = request;
        this.options = options;
        this.spaced = spaced;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) composer;
        CheckTextRowsKt.CheckTextErrorWithExport(controller, () -> controller.startInkExport(scope, request, options, null), spaced, composeScope.getComposer(), 0);
        return Unit.INSTANCE;
    }
}
