package unnamed;

import java.time.Instant;

/**
 * The instant parse of DragAnchorUtils.kt under the class name that Java callers use (that file,
 * still out of the build, compiles as DragAnchorUtilsKt).
 */
public final class DragAnchorUtils {
    private DragAnchorUtils() {
    }

    /** The epoch milliseconds of an ISO-8601 instant; null for null or unparsable text. */
    public static Long parseInstantMillis(String text) {
        try {
            return text == null ? null : Instant.parse(text).toEpochMilli();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
