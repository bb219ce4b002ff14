// Stand-in for the set that Kotlin's buildSet fills: an insertion-ordered set.
package unnamed;

import java.util.LinkedHashSet;

public final class PaneSet extends LinkedHashSet<Object> {
}
