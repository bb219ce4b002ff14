package unnamed;

import kotlin.text.Regex;

/** Patterns of text that blocks are filtered by. */
public final class TextFilters {
    /** Text that carries nothing to read: empty or whitespace only. */
    public static final Regex IGNORED = new Regex("\\s*");

    private TextFilters() {
    }
}
