package unnamed;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body of the reader, the kind picking which. Kind 4 runs an ink export of an
 * InkExportController: its owner makes the export of the file; on success the result becomes the
 * controller's lastResult, the state DONE and onDone runs; on failure the error flag is set and
 * the state returns to IDLE, as it does when the export is cancelled.
 */
public final class ReaderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final Object third;
    private final Object fourth;
    private final Object fifth;
    private final int kind;
    private int label;

    /** Kind 4: the export of file by controller, with params for request, then onDone. */
    public ReaderTask(InkExportController controller, File file, ExportParams params, ExportRequest request, nv1 onDone,
            Continuation completion, int kind) {
        super(2, completion);
        this.first = controller;
        this.second = file;
        this.third = params;
        this.fourth = request;
        this.fifth = onDone;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ReaderTask((InkExportController) this.first, (File) this.second, (ExportParams) this.third,
                (ExportRequest) this.fourth, (nv1) this.fifth, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReaderTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 4:
                return exportInk(result);
            default:
                throw new IllegalStateException("no reader task of kind " + this.kind);
        }
    }

    private Object exportInk(Object result) {
        InkExportController controller = (InkExportController) this.first;
        Object exported;
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    exported = controller.owner.exportInk((File) this.second, (ExportParams) this.third,
                            (ExportRequest) this.fourth, this);
                    if (exported == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return exported;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    exported = result;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (CancellationException e) {
            controller.state.setValue(ExportState.IDLE);
            throw e;
        } catch (Throwable e) {
            controller.hasError.setValue(Boolean.TRUE);
            controller.state.setValue(ExportState.IDLE);
            return Unit.INSTANCE;
        }
        controller.lastResult.setValue(exported);
        controller.state.setValue(ExportState.DONE);
        nv1 onDone = (nv1) this.fifth;
        if (onDone != null) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
