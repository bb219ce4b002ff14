package unnamed

/**
 * What the reading list's snapshot flow reads (body 4 of [StickyNoteCoroutine], [kind] 2): the
 * block that the list [state] shows at its top, out of [blocks].
 */
class TextSnapshot(private val state: tt2, private val blocks: List<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ListLayoutUtils.findAnchorItem(state, blocks)
}
