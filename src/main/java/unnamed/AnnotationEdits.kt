package unnamed

import kotlinx.coroutines.launch

/** Gives the annotation [id] the colour [color] (ARGB) in the document's annotation file, through TaggedLambda 5. */
fun AnnotationController.setAnnotationColor(id: String, color: Int) {
    val rgb = ValueTriple((color shr 16) and 0xFF, (color shr 8) and 0xFF, color and 0xFF)
    scope.launch {
        annotationStore.transact("set color") { bytes -> TaggedLambda(5, rgb, annotationStore, id).invoke(bytes) as ByteArray? }
    }
}

/** Sets the note of the annotation [id] to [comment] in the document's annotation file (a sticky note's text), through TaggedLambda 3. */
fun AnnotationController.setAnnotationComment(id: String, comment: String) {
    scope.launch {
        annotationStore.transact("update text") { bytes -> TaggedLambda(annotationStore, id, comment).invoke(bytes) as ByteArray? }
    }
}

/**
 * Deletes the annotation [id] as the reader's delete action does (it is selected, then deleted),
 * and keeps its id in deletedAnnotation for [restoreDeleted].
 */
fun AnnotationController.deleteFromPanel(id: String) {
    selectAnnotation(id)
    ReaderActionRunnable(this, 13).invoke()
    deletedAnnotation.value = id
}

/** Brings back the annotation last deleted from the notes panel, through the reader's restore session. */
fun AnnotationController.restoreDeleted() {
    val id = deletedAnnotation.value ?: return
    deletedAnnotation.value = null
    CoroutineBuilders.launch(scope, null, null, RestoreSessionCoroutine(this, id, null, 1), 3)
}

/** Settles the conflict of the annotation [id]: the local version kept when [keepLocal], else the server's. */
fun AnnotationController.resolveConflict(id: String, keepLocal: Boolean) {
    selectAnnotation(id)
    ReaderActionRunnable(this, if (keepLocal) 0 else 1).invoke()
}
