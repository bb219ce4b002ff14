package unnamed;

import java.time.Instant;

/** Decides which of two anchors of one ink note is kept. */
public final class EntryComparison {
    private EntryComparison() {
    }

    /**
     * True when candidate should replace current: there is no current anchor, current has no
     * readable capture time, or candidate was captured at the same time or later.
     */
    public static boolean supersedes(AnnotationEntry candidate, AnnotationEntry current) {
        if (current == null) {
            return true;
        }
        Instant currentAt = current.capturedAt();
        if (currentAt == null) {
            return true;
        }
        Instant candidateAt = candidate.capturedAt();
        return candidateAt != null && !candidateAt.isBefore(currentAt);
    }
}
