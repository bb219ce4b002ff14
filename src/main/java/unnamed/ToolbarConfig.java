package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The reader toolbar's layout: the order of its tools ("toolbarOrder") and which of them are shown
 * ("toolbarEnabled").
 */
public final class ToolbarConfig {
    /** Every tool in declaration order, all shown: the layout from before layout defaults. */
    public static final ToolbarConfig DEFAULT = new ToolbarConfig(
            Collections.unmodifiableList(Arrays.asList(FlagValue.values())),
            Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(FlagValue.values()))));

    /** Tools in toolbar order. */
    public final List<FlagValue> order;
    /** Tools that are shown. */
    public final Set<FlagValue> enabled;

    public ToolbarConfig(List<FlagValue> order, Set<FlagValue> enabled) {
        this.order = order;
        this.enabled = enabled;
    }
}
