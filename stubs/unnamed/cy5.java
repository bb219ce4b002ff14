// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration under its minified name: h is
// its property map, read through the served configuration.
package unnamed;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/** A node's semantics properties. */
public final class cy5 {
    public final Props h;

    public cy5(SemanticsConfiguration config) {
        this.h = new Props(config);
    }

    /** The properties by key. */
    public static final class Props {
        private final SemanticsConfiguration config;

        Props(SemanticsConfiguration config) {
            this.config = config;
        }

        /** The value of key, or null when it is not set. */
        public Object g(ny5 key) {
            return config.getOrElseNullable(key.key, () -> null);
        }
    }
}
