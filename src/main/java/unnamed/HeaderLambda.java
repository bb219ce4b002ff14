package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A one-line item of the check-text result list, (item scope, composer, changed). Kind 14 is the
 * provenance line of a CheckResult, 15 the "more" line of the own items (MoreInfo), 16 the ink
 * header (the name of the ink file of an ExportRequest), 17 the passages header.
 */
public final class HeaderLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object value;

    public HeaderLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        switch (kind) {
            case 14: {
                String source = ((CheckResult) value).source;
                CheckTextRowsKt.CheckTextHeader(source != null ? source : "", scope.getComposer(), 0);
                break;
            }
            case 15:
                CheckTextRowsKt.CheckTextHeader("+" + ((MoreInfo) value).count, scope.getComposer(), 0);
                break;
            case 16: {
                File file = ((ExportRequest) value).sourceFile;
                CheckTextRowsKt.CheckTextHeader(file != null ? file.getName() : "", scope.getComposer(), 0);
                break;
            }
            case 17:
                CheckTextRowsKt.CheckTextHeader("Passages", scope.getComposer(), 0);
                break;
            default:
                throw new IllegalStateException("no header of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
