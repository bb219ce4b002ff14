package unnamed;

import java.time.Duration;

/** Limits of annotation sync. */
public final class AnnotationPolicy {
    /** A document opened within this time counts as recently read for annotation sync. */
    public static final Duration recentWindow = Duration.ofDays(7);

    private AnnotationPolicy() {
    }
}
