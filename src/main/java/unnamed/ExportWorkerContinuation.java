/*
 * Saved state for a suspended ExportWorker.execute call: the fields keep values across suspension
 * points, and invokeSuspend re-enters execute with this object so it can resume.
 */
package unnamed;

import java.io.File;

public final class ExportWorkerContinuation extends ContinuationBase {
    public File firstFile;
    public File secondFile;
    public File thirdFile;
    public String firstText;
    public String secondText;
    public TransferSpec spec;
    public File fourthFile;
    public TransferSettings settings;
    public Object result;
    public int label;
    public final ExportWorker worker;

    public ExportWorkerContinuation(ExportWorker worker, ContinuationBase continuationBase) {
        super(continuationBase);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets execute tell a resumed call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.worker.execute(null, null, null, null, null, null, this);
    }
}
