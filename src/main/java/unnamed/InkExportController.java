/*
 * Starts an ink export job and exposes its progress through three state holders: state, hasError
 * and lastResult. startInkExport checks the request and the export gate, then resets the holders.
 * It then launches a ReaderTask on the caller's scope and keeps the Job in exportJob.
 */
package unnamed;

import java.io.File;

import kotlinx.coroutines.Job;

public final class InkExportController {

    public final InkHost owner;

    public final ContextFactory repository;

    public final InkConfig config;

    public final nv1 inkMaker;

    public final nv1 clock;

    public final qg4 state;

    public final qg4 hasError;

    public final qg4 lastResult;

    public Job exportJob;

    public InkExportController(InkHost owner, ContextFactory contextFactory, InkConfig inkConfig, DispatchTask inkMaker) {
        ExportGate gate = ExportGate.instance;
        // clock is an InitTask(0) made here, not supplied by the caller.
        InitTask clock = new InitTask(0);
        this.owner = owner;
        this.repository = contextFactory;
        this.config = inkConfig;
        this.inkMaker = inkMaker;
        this.clock = clock;
        this.state = StateFactory.mutableStateOf(ExportState.IDLE);
        this.hasError = StateFactory.mutableStateOf(Boolean.FALSE);
        this.lastResult = StateFactory.mutableStateOf(null);
    }

    /**
     * Returns false and changes nothing unless all of these hold: state is not MAKING, the request
     * is ready, its sourceFile is an existing regular file, and ExportGate.instance allows it. A
     * second call while MAKING is therefore refused. On success, state becomes MAKING, the error
     * flag and last result are cleared before launch, and true is returned.
     */
    public final boolean startInkExport(yv0 scope, ExportRequest request, ExportParams params, nv1 onDone) {
        scope.getClass();
        request.getClass();
        if ((ExportState) state.getValue() != ExportState.MAKING && request.isReady()) {
            File file = request.sourceFile;
            if (file != null && file.isFile() && ((Boolean) ExportGate.instance.invoke()).booleanValue()) {
                state.setValue(ExportState.MAKING);
                hasError.setValue(Boolean.FALSE);
                lastResult.setValue(null);
                exportJob = CoroutineBuilders.launch(scope, null, null, new ReaderTask(this, file, params, request, onDone, null, 4), 3);
                return true;
            }
        }
        return false;
    }
}
