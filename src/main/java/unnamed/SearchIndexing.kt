package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts the page texts of the reader's document into the account's search index, the page_text
 * table that library search reads (page numbers from 0), in place of the rows the document had.
 * Nothing is indexed before the document's file or context is known.
 */
suspend fun AnnotationController.buildSearchIndex(content: PageContent) {
    val file = documentFile ?: return
    val context = context ?: return
    val path = file.path
    val texts = (0 until content.count()).map { page -> content.text(page) }
    withContext(Dispatchers.IO) {
        val db = SearchDataSource(context).database.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM page_text WHERE path = ?", arrayOf<Any>(path))
            texts.forEachIndexed { page, body ->
                db.execSQL("INSERT INTO page_text(path, page, body) VALUES (?, ?, ?)", arrayOf<Any>(path, page.toString(), body))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            db.close()
        }
    }
}
