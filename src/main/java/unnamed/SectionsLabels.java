package unnamed;

import java.util.Map;

/**
 * The texts of a sections export: the index title, the column names, and the column name of each
 * section by its key ("abstract", "introduction", ...), in the order the columns are written.
 */
public final class SectionsLabels {
    public static final Object Companion = new Object();

    public final String title;
    public final String paper;
    public final String authors;
    public final String year;
    public final String source;
    public final String pages;
    public final String text;
    public final String failed;
    public final Map<String, String> sections;

    public SectionsLabels(String title, String paper, String authors, String year, String source, String pages, String text, String failed, Map sections) {
        this.title = title;
        this.paper = paper;
        this.authors = authors;
        this.year = year;
        this.source = source;
        this.pages = pages;
        this.text = text;
        this.failed = failed;
        this.sections = sections;
    }
}
