package unnamed;

import java.util.List;

/** A library paper as the text-answer cache sync sees it: its id and its files. */
public final class PaperEntry {
    public final String id;
    public final List<PaperFile> files;

    public PaperEntry(String id, List<PaperFile> files) {
        this.id = id;
        this.files = files;
    }
}
