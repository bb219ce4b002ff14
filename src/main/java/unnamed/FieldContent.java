package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * An item of the check-text result list, (item scope, composer, changed). Kind 0 is the ink export
 * button: a tap starts controller's export of request with options. Kind 1 is the row of one
 * provenance field (spec) of details: its key and value, then the policy's label when there is a
 * policy, nothing when details has no value; a tap hands the value to onAction.
 */
public final class FieldContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Context context;
    public final InkExportController controller;
    public final CoroutineScope2 scope;
    public final ExportRequest request;
    public final CheckResult result;
    public final ExportParams options;
    public final CheckTextCallbacks callbacks;
    public final FieldSpec spec;
    public final ProvenanceInfo details;
    public final PassageSource passages;
    public final Policy policy;
    public final DrawFunction onAction;

    /** Kind 0: the ink export button. */
    public FieldContent(Context context, InkExportController controller, CoroutineScope2 scope, ExportRequest request, CheckResult result, ExportParams options, int kind) {
        this(kind, context, controller, scope, request, result, options, null, null, null, null, null, null);
    }

    /** Kind 1: the row of a provenance field. */
    public FieldContent(CheckTextCallbacks callbacks, FieldSpec spec, ProvenanceInfo details, PassageSource passages, Policy policy, DrawFunction onAction, int kind) {
        this(kind, null, null, null, null, null, null, callbacks, spec, details, passages, policy, onAction);
    }

    private FieldContent(int kind, Context context, InkExportController controller, CoroutineScope2 scope, ExportRequest request, CheckResult result, ExportParams options, CheckTextCallbacks callbacks, FieldSpec spec, ProvenanceInfo details, PassageSource passages, Policy policy, DrawFunction onAction) {
        this.kind = kind;
        this.context = context;
        this.controller = controller;
        this.scope = scope;
        this.request = request;
        this.result = result;
        this.options = options;
        this.callbacks = callbacks;
        this.spec = spec;
        this.details = details;
        this.passages = passages;
        this.policy = policy;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        ComposeScope composeScope = (ComposeScope) composer;
        switch (kind) {
            case 0:
                CheckTextRowsKt.CheckTextExportButton(controller, () -> controller.startInkExport(scope, request, options, null), composeScope.getComposer(), 0);
                break;
            case 1: {
                String value = details.get(spec);
                if (value != null) {
                    String text = policy != null ? spec.key + ": " + value + "\u2002" + policy.label : spec.key + ": " + value;
                    CheckTextRowsKt.CheckTextRow(text, () -> onAction.invoke(value), composeScope.getComposer(), 0);
                }
                break;
            }
            default:
                throw new IllegalStateException("no field of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
