package unnamed

import java.util.TreeSet

/** Layout nodes kept sorted by ordering (Compose's DepthSortedSet). */
class NodeTreeSet(ordering: Comparator<LayoutItem>) : TreeSet<LayoutItem>(ordering)
