package unnamed

/** Where each caption's figure is ([boxes], by caption id), and the regions no caption took, by page. */
class LayoutAssignment(
    @JvmField val boxes: Map<String, LayoutBox>,
    @JvmField val leftovers: Map<Int, List<LayoutBox>>,
)
