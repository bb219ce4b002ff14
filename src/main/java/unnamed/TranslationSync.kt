/*
 * Gathers a package's translation files stored in the account, downloads each one and merges them
 * into a single byte array. Saving uploads the merged data under a new name built from a ulid,
 * then removes the older files. Request files are found by a given ulid and then either replaced
 * with the remaining data or deleted. Every call lists the files from the client again and keeps
 * no state between calls.
 */
package unnamed

import com.bradania.mendeley.core.BradaniaCore
import java.io.File

internal class TranslationSync(private val client: AccountStore, private val packageName: String, private val folderName: String) {

    suspend fun loadTranslations(): TranslationBundle {
        // A file is kept only if its name is not empty, starts with the package/folder path, ends
        // with the translation suffix and does not contain "requests". Sorting by name fixes the
        // order in which files are merged.
        val translationFiles = client.getFiles(packageName).filter { 
            val normalizedName = PathUtils.normalize(it.fileName.ifEmpty { return@filter false })
            normalizedName.startsWith(PathUtils.normalize(PathUtils.join(packageName, folderName))) &&
            normalizedName.endsWith(PathUtils.normalize(".acme-translation.json")) &&
            !normalizedName.contains(PathUtils.normalize("requests"))
        }.sortedWith(compareBy { it.fileName })
        
        var mergedData: ByteArray? = null
        for (file in translationFiles) {
            val tempFile = File.createTempFile("translation", ".json")
            try {
                client.downloadFile(file.id, tempFile)
                val fileData = tempFile.readBytes()
                // The first file is used as it is. If a later merge returns null, the result so
                // far is kept, so that file adds nothing.
                mergedData = if (mergedData == null) fileData else BradaniaCore.instance.translationShareMerge(mergedData, fileData) ?: mergedData
            } finally {
                // Runs even when the download or read throws, so the temp file is removed either
                // way.
                tempFile.delete()
            }
        }
        return TranslationBundle(mergedData, translationFiles)
    }

    suspend fun saveTranslations(data: ByteArray, existingFiles: List<FileEntry>) {
        val fileName = "${PathUtils.join(packageName, folderName)}.${BradaniaCore.ulid()}.acme-translation.json"
        val uploadedFile = client.uploadFile(packageName, fileName, "application/json", data)
        // Failed deletes are ignored, so old files can remain and will be merged again on the next
        // load.
        existingFiles.filterNotNull().forEach { file -> 
            if (file.id != uploadedFile.id) {
                runCatching { client.deleteFile(file.id) }
            }
        }
    }

    suspend fun sendRequests(ulid: String, remainingData: ByteArray?, currentCount: Int) {
        val requestFileName = "Acme translation requests (do not delete) " +
            "$packageName.$folderName.$ulid.acme-translation-requests.json"
        
        val requestFiles = client.getFiles(packageName).filter { 
            val normalizedName = PathUtils.normalize(it.fileName.ifEmpty { return@filter false })
            normalizedName.startsWith(PathUtils.normalize("Acme translation requests (do not delete) $packageName.$folderName")) &&
            normalizedName.endsWith(PathUtils.normalize(".acme-translation-requests.json")) &&
            normalizedName.contains(PathUtils.normalize(ulid))
        }

        // With a positive count and data, the upload replaces the other matching files. Otherwise
        // every matching request file is deleted.
        if (currentCount > 0 && remainingData != null) {
            val survivingFile = client.uploadFile(packageName, requestFileName, "application/json", remainingData)
            requestFiles.forEach { file -> 
                if (file.id != survivingFile.id) {
                    runCatching { client.deleteFile(file.id) }
                }
            }
        } else {
            requestFiles.forEach { file -> runCatching { client.deleteFile(file.id) } }
        }
    }
}
