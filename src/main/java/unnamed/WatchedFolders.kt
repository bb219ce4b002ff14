package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import java.io.FileNotFoundException

/**
 * The folder picked for automatic import, read through the storage access framework. Its tree
 * URI is kept in the "watched_folder" preferences under "treeUri"; the same file keeps, per
 * account, the document ids of the folder's PDFs already imported.
 */
object WatchedFolders {
    private const val PREFS = "watched_folder"

    /** One PDF in the watched folder. */
    class Pdf(val documentId: String, val uri: Uri, val name: String)

    /** PDFs in the watched folder that [accountStore]'s library has not imported; null when no folder is chosen. */
    fun status(context: Context, accountStore: AccountStore): WatchedFolderInfo? {
        val tree = treeUri(context) ?: return null
        val imported = importedIds(context, accountStore)
        return WatchedFolderInfo(listPdfs(context, tree).count { it.documentId !in imported })
    }

    /** Keeps [tree] as the watched folder, with the access to read and rename its files across restarts. */
    fun choose(context: Context, tree: Uri) {
        context.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("treeUri", tree.toString()).apply()
    }

    fun treeUri(context: Context): Uri? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("treeUri", null)?.let { Uri.parse(it) }

    /** The PDFs directly inside the folder; throws when the folder cannot be read. */
    fun listPdfs(context: Context, tree: Uri): List<Pdf> {
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
        val columns = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
        )
        val cursor = context.contentResolver.query(children, columns, null, null, null)
            ?: throw FileNotFoundException(tree.toString())
        val pdfs = ArrayList<Pdf>()
        cursor.use {
            while (it.moveToNext()) {
                val documentId = it.getString(0) ?: continue
                val name = it.getString(1) ?: documentId
                val mimeType = it.getString(2)
                // Files are taken by MIME type, or by extension when the provider reports none.
                if (mimeType == "application/pdf" ||
                    (mimeType != DocumentsContract.Document.MIME_TYPE_DIR && name.endsWith(".pdf", ignoreCase = true))) {
                    pdfs.add(Pdf(documentId, DocumentsContract.buildDocumentUriUsingTree(tree, documentId), name))
                }
            }
        }
        return pdfs
    }

    fun importedIds(context: Context, accountStore: AccountStore): Set<String> =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getStringSet(importedKey(accountStore), null)?.toSet() ?: emptySet()

    fun saveImportedIds(context: Context, accountStore: AccountStore, ids: Set<String>) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        editor.putStringSet(importedKey(accountStore), HashSet(ids))
        editor.apply()
    }

    private fun importedKey(accountStore: AccountStore): String =
        Accounts.scopedName("imported", accountStore.currentAccountId())
}
