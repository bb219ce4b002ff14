package com.bradania.mendeley.webdav

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.Files
import unnamed.PdfUtils

/** Thrown when a file that should be a PDF does not start like one. */
internal class NonConformingPdfException(message: String) : Exception(message)

/**
 * Checks a downloaded or cached PDF before it is handed out: it must be a readable file, of
 * [expectedSize] bytes when that is given, and start like a PDF. Returns [file] when a size is
 * given (a check of the cache); without one, a PDF handed out to be added, a copy of it named
 * [name] (the remote file's, which the upload and its confirm show) in a folder of its own under
 * "added" beside it, which the receiver owns, since the download is deleted and the cache file
 * stays the cache's.
 */
internal fun fileAction(file: File, expectedSize: Long?, name: String = file.name): File {
    if (!file.isFile) throw FileNotFoundException(file.path)
    if (expectedSize != null && file.length() != expectedSize) {
        throw IOException("size ${file.length()} differs from $expectedSize")
    }
    if (!PdfUtils.isPdfFile(file)) throw NonConformingPdfException("not a PDF: ${file.name}")
    if (expectedSize != null) return file
    val added = File(file.parentFile, "added").apply { mkdirs() }
    val folder = Files.createTempDirectory(added.toPath(), "webdav-").toFile()
    return file.copyTo(File(folder, name), overwrite = true)
}

/** Whether [file] starts like a PDF. */
internal fun probablyPdf(file: File): Boolean = PdfUtils.isPdfFile(file)
