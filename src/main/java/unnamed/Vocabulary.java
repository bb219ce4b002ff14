package unnamed;

import java.util.Collections;
import java.util.Set;

/** Normalizes free-text terms of citation metadata such as genre and language. */
public final class Vocabulary {
    /** Terms with a fixed spelling; normalize keeps other terms as given. */
    public static final Set<String> TERMS = Collections.emptySet();

    private Vocabulary() {
    }

    /** term with its whitespace collapsed and trimmed; null when null or blank. */
    public static String normalize(String term) {
        String cleaned = term == null ? "" : term.replaceAll("\\s+", " ").trim();
        return cleaned.isEmpty() ? null : cleaned;
    }
}
