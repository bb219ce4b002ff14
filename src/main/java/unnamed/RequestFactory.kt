package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Builds the paper record a notes export is written for. */
object RequestFactory {
    /**
     * The cached document of [item] in the library [groupId] ("" for the personal one, where its
     * id is its personal key), with [json] as its cached metadata.
     */
    @JvmStatic
    fun buildEntry(item: CatalogItem, groupId: String, json: String): CachedDocument =
        CachedDocument(item.id, if (groupId.isEmpty()) item.id else "", groupId, json, item.citationKey, 0)

    /**
     * The record of [file] titled [name]: authors, year and DOI come from the active account's
     * saved copy of the library that holds [documentId] ([groupName], or the personal library when
     * null), else from [meta]; the citation key only from the library. The file id is the file's
     * content hash, so reading the file may throw.
     */
    suspend fun build(
        context: Context,
        file: File,
        name: String,
        meta: DocumentMeta?,
        documentId: String?,
        groupName: String?,
    ): Paper = withContext(Dispatchers.IO) {
        val fileId = FileHashes.hashOf(file)
        val document = documentId?.let { id ->
            CatalogItemProvider(context, AccountPrefs.getActiveAccountId())
                .load(groupName ?: "")
                ?.documents
                ?.firstOrNull { it.id == id }
        }
        val citationKey = document?.let {
            TaskVariant.buildCitation(ExportFormat.KEY, LatexPayloads.cachedDocument(it), CitationKeyForm.PLAIN)
        }
        Paper(
            fileId,
            name,
            document?.authorList ?: meta?.authors ?: emptyList(),
            document?.year ?: meta?.year,
            document?.doi ?: meta?.doi,
            documentId,
            meta?.arxiv,
            groupName,
            citationKey,
        )
    }
}
