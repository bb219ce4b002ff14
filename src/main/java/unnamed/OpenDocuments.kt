package unnamed

import java.lang.ref.WeakReference

/** The readers with an open document, held weakly so a closed reader can go. */
object OpenDocuments {
    /** One reference per open reader; cleared references are dropped when a reader opens. */
    val references = ArrayList<WeakReference<AnnotationController>>()

    /** The reader that opened last, or null. */
    var lastOpened: AnnotationController? = null
        private set

    /** Records [reader] as the reader that opened last. */
    fun onOpened(reader: AnnotationController) {
        lastOpened = reader
    }
}
