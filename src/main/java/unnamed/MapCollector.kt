package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the page view on the page of the reading list's top block (body 4 of
 * [StickyNoteCoroutine], [kind] 6): the block's page in [pages] by its id, else its own page.
 * A top block that comes in after reading mode is left (the list's wait of 250 ms outlasting a
 * tap on "Page n") no longer moves it.
 */
class MapCollector(private val pages: Map<*, *>, private val controller: AnnotationController, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val block = value as? ContentBlock ?: return
        if (!controller.isReadingMode()) return
        AnnotationController.goToPageIfChanged(controller, pages[block.id] as? Int ?: (block.pageNumber - 1))
    }
}
