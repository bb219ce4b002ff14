package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * The work of a sections export (kind 22): one table with a row per paper, its details and the
 * text of each section found under a heading of that section, and the whole text where no heading
 * was found.
 */
public final class SectionsExportTask implements BatchExportTask {
    /** The heading words of each section key, lowercase. */
    private static final Map<String, String[]> HEADINGS = new LinkedHashMap<>();

    static {
        HEADINGS.put("abstract", new String[]{"abstract"});
        HEADINGS.put("introduction", new String[]{"introduction", "background"});
        HEADINGS.put("related", new String[]{"related work", "literature review"});
        HEADINGS.put("methods", new String[]{"methods", "method", "materials and methods", "methodology"});
        HEADINGS.put("results", new String[]{"results", "findings"});
        HEADINGS.put("discussion", new String[]{"discussion"});
        HEADINGS.put("conclusion", new String[]{"conclusion", "conclusions"});
        HEADINGS.put("limitations", new String[]{"limitations", "limitation"});
        HEADINGS.put("future", new String[]{"future work", "future directions"});
    }

    private final File cacheDir;
    private final SectionsLabels labels;
    private final ExportSupport support = ExportSupport.create(null);

    public SectionsExportTask(File cacheDir, SectionsLabels labels, int kind) {
        this.cacheDir = cacheDir;
        this.labels = labels;
    }

    @Override
    public void run(List papers, File target, ExportScope scope, ImportRegistries.Registry registry) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        List<String> header = new ArrayList<>();
        header.add(this.labels.paper);
        header.add(this.labels.authors);
        header.add(this.labels.year);
        header.add(this.labels.source);
        header.add(this.labels.pages);
        for (String key : this.labels.sections.keySet()) {
            header.add(this.labels.sections.get(key));
        }
        header.add(this.labels.text);
        header.add(this.labels.failed);
        rows.add(header);
        for (int i = 0; i < papers.size(); i++) {
            registry.stopIfCancelled();
            BatchPaper paper = (BatchPaper) papers.get(i);
            List<String> row = new ArrayList<>();
            row.add(paper.title);
            row.add(paper.authors == null ? "" : joinAuthors(paper.authors));
            row.add(paper.year == null ? "" : paper.year.toString());
            row.add(paper.source == null ? "" : paper.source);
            try (PDDocument document = Loader.loadPDF(paper.file)) {
                String text = new PDFTextStripper().getText(document);
                row.add(String.valueOf(document.getNumberOfPages()));
                Map<String, StringBuilder> sections = split(text);
                for (String key : this.labels.sections.keySet()) {
                    StringBuilder section = sections.get(key);
                    row.add(section == null ? "" : section.toString().trim());
                }
                row.add(sections.isEmpty() ? text.trim() : "");
                row.add("");
            } catch (IOException | RuntimeException e) {
                while (row.size() < header.size() - 1) {
                    row.add("");
                }
                row.add(String.valueOf(e.getMessage()));
            }
            rows.add(row);
            registry.statusFlow.setValue(new ImportStatus(i + 1, papers.size()));
        }
        this.cacheDir.mkdirs();
        File temp = File.createTempFile("sections", ".zip", this.cacheDir);
        try {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(temp))) {
                this.support.writeCsv(zip, "sections.csv", rows);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move the export to " + target);
            }
        } finally {
            temp.delete();
        }
    }

    /** The authors' names separated by semicolons. */
    private static String joinAuthors(List authors) {
        StringBuilder names = new StringBuilder();
        for (Object author : authors) {
            if (names.length() > 0) {
                names.append("; ");
            }
            names.append(author);
        }
        return names.toString();
    }

    /** The text under each heading, by section key; text before the first heading is left out. */
    private static Map<String, StringBuilder> split(String text) {
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        StringBuilder current = null;
        for (String line : text.split("\\r?\\n")) {
            String key = headingOf(line);
            if (key != null) {
                current = sections.computeIfAbsent(key, k -> new StringBuilder());
                continue;
            }
            if (current != null) {
                current.append(line).append('\n');
            }
        }
        return sections;
    }

    /** The section key a heading line names, such as "2. Methods"; null for other lines. */
    private static String headingOf(String line) {
        String bare = line.trim().toLowerCase(Locale.ROOT).replaceFirst("^[0-9ivx]+[.)]?\\s+", "");
        if (bare.isEmpty() || bare.length() > 40) {
            return null;
        }
        for (Map.Entry<String, String[]> entry : HEADINGS.entrySet()) {
            for (String heading : entry.getValue()) {
                if (bare.equals(heading)) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }
}
