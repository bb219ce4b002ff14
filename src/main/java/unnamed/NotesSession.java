package unnamed;

import java.util.List;

/**
 * The paper whose notes NotesExporter3 writes: its citation item in store, its highlights in sink
 * and the file name stem (the title, for Markdown) in source.
 */
public final class NotesSession {
    public final CitationItem store;
    public final List sink;
    public final String source;

    public NotesSession(CitationItem store, List sink, String source) {
        this.store = store;
        this.sink = sink;
        this.source = source;
    }
}
