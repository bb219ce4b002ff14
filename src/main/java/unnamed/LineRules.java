package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Code points that decide whether one text line runs on into the next.
 */
public final class LineRules {
    /** Opening quotes and brackets, passed over when looking for a line's first letter. */
    public static final Set<Integer> leadingSkips = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            (int) '"', (int) '\'', (int) '(', (int) '[', (int) '{',
            0x201C, 0x2018, 0x201E, 0x201A, 0x00AB, 0x2039, 0x00BF, 0x00A1)));

    /** Line endings that say the text goes on: hyphens, a comma or semicolon, an open bracket. */
    public static final Set<Integer> continuationEndings = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            (int) '-', 0x00AD, 0x2010, 0x2011, (int) ',', (int) ';', (int) '(', (int) '[')));

    private LineRules() {
    }
}
