package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Format of copied quotes ("bradania.copyFormat"): rich text with an HTML copy, Markdown, or
 * LaTeX. The preferences store key, not the constant name.
 */
public enum CopyFormat {
    RICH("rich"),
    MARKDOWN("markdown"),
    LATEX("latex");

    /** Stored value; renaming a constant leaves it unchanged. */
    public final String key;

    CopyFormat(String key) {
        this.key = key;
    }

    /** Every constant in declaration order, searched by key when the setting is loaded. */
    public static final List<CopyFormat> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
