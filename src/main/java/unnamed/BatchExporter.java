package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the batch exports of one kind, one at a time, on a thread of its own. The kind's registry
 * shows the progress while a job runs, then its output file or its error.
 */
public abstract class BatchExporter {
    private final BatchKind kind;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The work of the next export; set before export() is called. */
    public volatile BatchExportTask task;

    protected BatchExporter(BatchKind kind) {
        this.kind = kind;
    }

    /** Starts exporting papers into target; the list is copied, so the caller may change it. */
    public void export(List papers, File target, ExportScope scope) {
        final BatchExportTask work = this.task;
        if (work == null) {
            throw new IllegalStateException("no export task set");
        }
        final List copy = new ArrayList(papers);
        final ImportRegistries.Registry registry = ImportRegistries.forKind(this.kind);
        registry.cancelRequested = false;
        registry.statusFlow.setValue(new ImportStatus(0, copy.size()));
        this.executor.execute(() -> {
            try {
                work.run(copy, target, scope, registry);
                registry.finished(target, null);
            } catch (CancellationException e) {
                // A stopped job leaves neither a file nor an error.
                target.delete();
                registry.finished(null, null);
            } catch (Throwable e) {
                target.delete();
                registry.finished(null, e);
            }
        });
    }
}
