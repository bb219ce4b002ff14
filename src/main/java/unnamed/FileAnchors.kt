package unnamed

import java.io.File

/**
 * Anchors kept for a PDF file outside its annotation file. Nothing in the app keeps such anchors
 * yet, so there is nothing to restore: [restore] leaves the file and its annotation file as they are.
 */
object FileAnchors {
    /** Restores the anchors kept for [file], described by [meta] (null before the file is read). */
    @Suppress("UNUSED_PARAMETER")
    fun restore(file: File, meta: DocumentMeta?) = Unit
}
