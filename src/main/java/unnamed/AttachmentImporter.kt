/*
 * Walks the attachments in order, reporting a PendingImport before each one and handing each PDF
 * to ReaderBridge.process with its metadata bytes. Any throw inside runCatching, including the two
 * thrown for an unusable reader result, turns into a failure line of "name: message", and the loop
 * moves on to the next attachment. The success count and byte total grow only when every step
 * succeeds, and a last progress report marks the end.
 */
package unnamed

import android.content.Context

import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

import org.json.JSONObject

/**
 * Imports pending attachments one after another and reports progress to [progressListener]. Attachments
 * without a PDF or whose import fails are collected as failures; for attachments with a collection, the
 * Mendeley file hash from the metadata JSON is recorded.
 */
internal class AttachmentImporter(
    private val attachments: ArrayList<PendingAttachment>,
    private val progressListener: LibraryActionHandler,
    private val context: ArchiveImporter,
) : suspend (CoroutineScope) -> ImportSummary {

    override suspend fun invoke(
        scope: CoroutineScope,
    ): ImportSummary {
        var success = 0
        var bytesImported = 0
        val failures = ArrayList<String>()

        for ((index, attachment) in attachments.withIndex()) {
            // This sits outside runCatching, so cancellation stops the whole import instead of
            // being recorded as a failure.
            coroutineContext.ensureActive()
            progressListener.invoke(
                PendingImport(
                    attachment.name,
                    index,
                    attachments.size,
                ),
            )

            val pdf = attachment.pdf
            if (pdf == null) {
                // A missing PDF records only the bare name, with no message after it.
                failures.add(attachment.name)
                continue
            }
            runCatching {
                val jsonBytes = FileIo.readBytes(attachment.metadataFile)
                val hasCollection = attachment.collection != null
                val result = ReaderBridge.process(
                    pdf,
                    AttachmentStep(jsonBytes, attachment, hasCollection, null, 1),
                    AttachmentApplyStep(hasCollection, pdf, attachment, jsonBytes, null),
                )
                if (result.status == ReaderStatus.LEFT_TO_READER) {
                    throw IllegalStateException("open in the reader")
                }
                if (!result.applied) {
                    throw IllegalStateException("the reader could not apply it")
                }
                val collection = attachment.collection
                if (collection != null) {
                    // optString gives an empty string for a missing key, and ifEmpty turns that
                    // into null, so no catalog entry is written.
                    val mendeley = String(jsonBytes, Charsets.UTF_8)
                        .let { JSONObject(it).optString("mendeleyFilehash") }
                        .ifEmpty { null }
                    if (mendeley != null) {
                        // The entry is keyed by the PDF name without its suffix, so "paper.pdf"
                        // becomes "paper".
                        CatalogStore(context.context as Context, (context.accountStore as AccountStore).userId())
                            .put(
                                CatalogEntry(
                                    pdf.name.removeSuffix(".pdf"),
                                    collection,
                                    mendeley,
                                    attachment.name,
                                    null,
                                    false,
                                    null,
                                ),
                            )
                    }
                }
                success++
                bytesImported += attachment.byteCount
            }.onFailure { t ->
                failures.add("${attachment.name}: ${t.message}")
            }
        }

        // The closing report has an empty name and an index equal to the size, so three
        // attachments give PendingImport("", 3, 3).
        progressListener.invoke(PendingImport("", attachments.size, attachments.size))

        return ImportSummary(success, bytesImported, failures)
    }
}
