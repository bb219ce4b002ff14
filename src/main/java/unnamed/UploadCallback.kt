package unnamed

/**
 * What an upload does with the id of the document it made, picked by kind. Kind 16 keeps the id
 * under "documentId" in [store], where LibraryViewModel.completePendingDocument finds the document
 * to delete when the add does not go through.
 */
class UploadCallback(
    private val kind: Int,
    private val store: PreferenceStore,
) : (String) -> Unit {
    override fun invoke(documentId: String) {
        when (kind) {
            16 -> {
                val editor = store.preferences.edit()
                editor.putString("documentId", documentId)
                editor.apply()
            }
            else -> error("no upload callback of kind $kind")
        }
    }
}
