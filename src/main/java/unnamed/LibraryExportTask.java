package unnamed;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The body that DiagnosticsExporter.runExport runs on the IO dispatcher: one library export by
 * ExportLibraryJob, whose result it returns.
 */
public final class LibraryExportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final DiagnosticsExporter exporter;
    private final ExportContent content;
    private final LibraryExportScope scope;
    private final LibraryActionHandler progress;
    private final LinkedHashMap titles;
    private int label;

    public LibraryExportTask(DiagnosticsExporter exporter, ExportContent content, LibraryExportScope scope,
            LibraryActionHandler progress, LinkedHashMap titles, Continuation completion) {
        super(2, completion);
        this.exporter = exporter;
        this.content = content;
        this.scope = scope;
        this.progress = progress;
        this.titles = titles;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LibraryExportTask(exporter, content, scope, progress, titles, completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        return ((LibraryExportTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object value = new ExportLibraryJob(exporter, content, scope, progress, titles).run(this);
                return value == suspended ? suspended : value;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
