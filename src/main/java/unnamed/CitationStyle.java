package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Style in which references are formatted when the user copies and cites
 * ("bradania.citationStyle"). The preferences store key, not the constant name.
 */
public enum CitationStyle {
    DEFAULT("default"),
    APA("apa"),
    MLA("mla"),
    IEEE("ieee"),
    HARVARD("harvard");

    /** Stored value; renaming a constant leaves it unchanged. */
    public final String key;

    CitationStyle(String key) {
        this.key = key;
    }

    /** Every constant in declaration order, searched by key when the setting is loaded. */
    public static final List<CitationStyle> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
