package unnamed;

import java.io.File;
import java.util.HashMap;

/** Where the annotations of a document are kept: a ".scholar-annotations" file beside its PDF. */
public final class AnnotationFiles {
    /** Parsed annotation files by file, for readers that keep them between reads. */
    public static final HashMap<File, Object> cache = new HashMap<>();

    private AnnotationFiles() {
    }

    /** The annotation file of a document, e.g. "paper.pdf" gives "paper.scholar-annotations". */
    public static File sidecarFor(File pdf) {
        return beside(pdf, ".scholar-annotations");
    }

    /** The bookmarked pages of a document, e.g. "paper.pdf" gives "paper.page-bookmarks.json". */
    public static File bookmarksFor(File pdf) {
        return beside(pdf, ".page-bookmarks.json");
    }

    /** The reading mode's marks of a document, e.g. "paper.pdf" gives "paper.reading-marks.json". */
    public static File readingMarksFor(File pdf) {
        return beside(pdf, ".reading-marks.json");
    }

    private static File beside(File pdf, String suffix) {
        String name = pdf.getName();
        String stem = name.endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
        return new File(pdf.getParentFile(), stem + suffix);
    }
}
