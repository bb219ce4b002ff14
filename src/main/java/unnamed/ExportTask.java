/*
 * Builds a batch export archive of either figures or cards for a list of papers, the choice made
 * by which constructor built the task. run writes the zip into a temporary file in the work
 * folder, fills it through writeFigures or writeCards, then renames it onto target. Both writers
 * call stopIfCancelled on the registry before each paper and post progress after it.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipOutputStream;

/**
 * The work of a figures export (kind 5) or a cards export. Figures: each paper's JPEG figures under
 * a folder named after the paper, each with a figure index, and a batch index of all papers.
 * Cards: the stored card file of each paper that has one, under the paper's folder.
 */
public final class ExportTask implements BatchExportTask {
    private final File cacheDir;
    private final IndexLabels indexLabels;
    private final BatchLabels batchLabels;
    private final FigureSource figureSource;
    private final CacheStore cacheStore;
    private final ContextFactory cardIndex;
    private final ExportSupport support;

    /** A figures export; kind is 5. */
    public ExportTask(File cacheDir, IndexLabels indexLabels, BatchLabels batchLabels, FigureSource figureSource, int kind) {
        this.cacheDir = cacheDir;
        this.indexLabels = indexLabels;
        this.batchLabels = batchLabels;
        this.figureSource = figureSource;
        this.cacheStore = null;
        this.cardIndex = null;
        this.support = ExportSupport.create(null);
    }

    /** A cards export; cardIndex gives the CardIndex the cards are kept in. */
    public ExportTask(File cacheDir, CacheStore cacheStore, ContextFactory cardIndex, ExportSupport support) {
        this.cacheDir = cacheDir;
        this.indexLabels = null;
        this.batchLabels = null;
        this.figureSource = null;
        this.cacheStore = cacheStore;
        this.cardIndex = cardIndex;
        this.support = support;
    }

    @Override
    public void run(List papers, File target, ExportScope scope, ImportRegistries.Registry registry) throws Exception {
        // The cards export works in the cache store's folder; the figures export, whose cacheStore
        // is null, uses cacheDir.
        File workDir = this.cacheStore != null ? this.cacheStore.dir : this.cacheDir;
        workDir.mkdirs();
        File temp = File.createTempFile("export", ".zip", workDir);
        try {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(temp))) {
                if (this.figureSource != null) {
                    writeFigures(zip, papers, registry);
                } else {
                    writeCards(zip, papers, registry);
                }
            }
            // Target only ever receives a finished archive: an exception while writing skips the
            // rename and leaves target untouched, and a failed rename throws.
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move the export to " + target);
            }
        } finally {
            // After a successful rename the temp name no longer exists, so this only removes an
            // archive left behind by a failure.
            temp.delete();
        }
    }

    private void writeFigures(ZipOutputStream zip, List papers, ImportRegistries.Registry registry) throws IOException {
        List<List<String>> batchRows = new ArrayList<>();
        batchRows.add(Arrays.asList(this.batchLabels.title));
        batchRows.add(Arrays.asList(this.batchLabels.paper, this.batchLabels.folder, this.batchLabels.figures, this.batchLabels.failed));
        for (int i = 0; i < papers.size(); i++) {
            // Called before the try, so anything it throws ends the whole export instead of being
            // recorded as one paper's failure.
            registry.stopIfCancelled();
            BatchPaper paper = (BatchPaper) papers.get(i);
            String folder = paper.getBaseName();
            try {
                List<FigureSource.Figure> figures = this.figureSource.figures(paper.file);
                List<List<String>> indexRows = new ArrayList<>();
                indexRows.add(Arrays.asList(this.indexLabels.title, paper.title));
                indexRows.add(Arrays.asList(this.indexLabels.label, this.indexLabels.page, this.indexLabels.file));
                for (int n = 0; n < figures.size(); n++) {
                    FigureSource.Figure figure = figures.get(n);
                    // For example the first figure, on page 3 with suffix jpg, becomes
                    // figure-1-p3.jpg inside the paper's folder.
                    String name = "figure-" + (n + 1) + "-p" + figure.page + "." + figure.suffix;
                    this.support.writeBytes(zip, folder + "/" + name, figure.bytes);
                    indexRows.add(Arrays.asList(String.valueOf(n + 1), String.valueOf(figure.page), name));
                }
                this.support.writeCsv(zip, folder + "/index.csv", indexRows);
                batchRows.add(Arrays.asList(paper.title, folder, String.valueOf(figures.size()), ""));
            } catch (IOException | RuntimeException e) {
                batchRows.add(Arrays.asList(paper.title, folder, "", String.valueOf(e.getMessage())));
            }
            // Progress counts papers done, failed ones included: after the second of five papers
            // it is 2 of 5.
            registry.statusFlow.setValue(new ImportStatus(i + 1, papers.size()));
        }
        this.support.writeCsv(zip, "index.csv", batchRows);
    }

    private void writeCards(ZipOutputStream zip, List papers, ImportRegistries.Registry registry) throws IOException {
        CardIndex index = (CardIndex) this.cardIndex.invoke();
        for (int i = 0; i < papers.size(); i++) {
            registry.stopIfCancelled();
            BatchPaper paper = (BatchPaper) papers.get(i);
            // The document id wins over the file hash; a paper with neither is skipped but still
            // counted in the progress.
            String key = paper.documentId != null ? paper.documentId : paper.filehash;
            if (key != null) {
                File card = index.store.fileFor(key);
                // Only an explicit true from the check writes the card; false or null leaves the
                // paper out of the archive.
                if (Boolean.TRUE.equals(index.fileCheck.invoke(card))) {
                    this.support.writeFile(zip, paper.getBaseName() + "/" + card.getName(), card);
                }
            }
            registry.statusFlow.setValue(new ImportStatus(i + 1, papers.size()));
        }
    }
}
