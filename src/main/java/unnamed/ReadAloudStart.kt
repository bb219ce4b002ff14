package unnamed

/**
 * Reads the text [selection] of the page aloud: it becomes the track of the controller's
 * read-aloud session, which the reader shows in its read-aloud bar.
 */
fun AnnotationController.readAloud(selection: SelectionBounds) {
    val block = PageBlockContent("page-${selection.pageIndex}", selection.pageIndex, selection.text)
    val session = annotationSession
    session.runAction(SelectionAction.SELECTION, ReadingMode.PDF, SelectionTask(session, SelectionRange(block, 0, selection.text.length), null))
}
