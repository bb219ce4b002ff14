package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What reopening a paper does with the paper that was beside it in two panes
 * ("scholar.dualPaneRestoreMode"). The preferences store key, not the constant name.
 */
public enum DualPaneRestoreMode {
    /** Reopens the companion paper beside it. */
    REMEMBER_COMPANION("remember_companion"),
    /** Opens the paper alone. */
    SINGLE_PANE("single_pane");

    /** Stored value; renaming a constant leaves it unchanged. */
    public final String key;

    DualPaneRestoreMode(String key) {
        this.key = key;
    }

    /** Every constant in declaration order, searched by key when the setting is loaded. */
    public static final List<DualPaneRestoreMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
