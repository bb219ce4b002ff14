package unnamed;

import java.time.Instant;

/** What an ink import knows of its source: when it was taken and the content hash it was taken from. */
public final class JobMeta {
    /** When the imported notes were taken; null when unknown. */
    public final Instant time;
    /** The content SHA-1 of the document the notes were taken from; null when unknown. */
    public final String name;

    public JobMeta(Instant time, String name) {
        this.time = time;
        this.name = name;
    }
}
