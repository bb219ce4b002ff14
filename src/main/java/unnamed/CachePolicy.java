package unnamed;

import java.time.Duration;

/** How long the text cache keeps what it holds, and the cache key of a file. */
public final class CachePolicy {
    /** An answer older than this is deleted by the next sync. */
    public static final Duration ANSWER_TTL = Duration.ofDays(30);
    /** A paper's cached file older than this is deleted by the next sync. */
    public static final Duration PAPER_TTL = Duration.ofDays(90);

    private CachePolicy() {
    }

    /** The key of a file: its path under the cache root, papers/<paper id>/<file name>. */
    public static String keyFor(MimeType type) {
        return "papers/" + type.paperId + "/" + type.name;
    }
}
