package unnamed;

import java.io.File;
import java.util.List;

/** The work of one batch export: writes the archive for papers (BatchPaper) to target. */
public interface BatchExportTask {
    void run(List papers, File target, ExportScope scope, ImportRegistries.Registry registry) throws Exception;
}
