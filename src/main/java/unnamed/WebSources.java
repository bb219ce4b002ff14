package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Entitlement sources that mean a purchase made on the web. */
public final class WebSources {
    public static final Set<String> ALL =
            Collections.unmodifiableSet(new HashSet<>(java.util.Arrays.asList("paddle", "web")));

    private WebSources() {
    }
}
