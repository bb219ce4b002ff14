package unnamed;

import java.io.File;

/** A paper as its card shows it: the document id, its local PDF (null if none), title and subtitle. */
public final class PaperCard {
    public final String id;
    public final File file;
    public final String title;
    public final String subtitle;

    public PaperCard(String id, File file, String title, String subtitle) {
        this.id = id;
        this.file = file;
        this.title = title;
        this.subtitle = subtitle;
    }
}
