package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Compares titles by their words. */
public final class TitleMatcher {
    /** A run of characters that are neither letters nor digits. */
    public static final zg5 WORD_PATTERN = new zg5("[^\\p{L}\\p{N}]+");

    private TitleMatcher() {
    }

    /** title in lower case with each run of other characters than letters and digits one space. */
    public static String normalize(String title) {
        return WORD_PATTERN.replace(title.toLowerCase(Locale.ROOT), " ").trim();
    }

    /** The words both sets hold over the words either holds (0 when both are empty). */
    public static double similarity(Set a, Set b) {
        Set union = new HashSet(a);
        union.addAll(b);
        if (union.isEmpty()) {
            return 0;
        }
        Set common = new HashSet(a);
        common.retainAll(b);
        return (double) common.size() / union.size();
    }
}
