package unnamed;

import java.io.File;
import java.util.List;

/** One document handed to sharing: its cached PDF, if any, and what describes it. */
public final class ShareEntry {
    /** The cached PDF; null when none is stored. */
    public final File file;
    public final Integer year;
    public final String id;
    public final String title;
    /** The name to show for the PDF; null when none is stored. */
    public final String label;
    /** The group the document belongs to; null for the personal library. */
    public final String groupId;
    public final List<String> authors;

    public ShareEntry(File file, Integer year, String id, String title, String label, String groupId,
            List<String> authors) {
        this.file = file;
        this.year = year;
        this.id = id;
        this.title = title;
        this.label = label;
        this.groupId = groupId;
        this.authors = authors;
    }
}
