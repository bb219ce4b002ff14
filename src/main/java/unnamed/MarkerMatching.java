package unnamed;

import java.util.Objects;

/** Compares markers. */
public final class MarkerMatching {
    private MarkerMatching() {
    }

    /** Whether first and second are the same marker. */
    public static boolean matches(Marker first, Marker second) {
        return Objects.equals(first, second);
    }
}
