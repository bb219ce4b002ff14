package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Options saved and restored by their id (AccessorFunction kinds 13 and 14). No option is
 * referenced by name anywhere, so there are none yet, and every lookup finds nothing.
 */
public enum NamedOption {
    ;

    /** Every option, in declaration order. */
    public static final List<NamedOption> all = Collections.unmodifiableList(Arrays.asList(values()));

    /** The id an option is saved under. */
    public final String id;

    NamedOption(String id) {
        this.id = id;
    }
}
