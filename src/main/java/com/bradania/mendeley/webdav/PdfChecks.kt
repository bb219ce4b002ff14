package com.bradania.mendeley.webdav

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import unnamed.PdfUtils

/** Thrown when a file that should be a PDF does not start like one. */
internal class NonConformingPdfException(message: String) : Exception(message)

/**
 * Checks a downloaded or cached PDF before it is handed out: it must be a readable file, of
 * [expectedSize] bytes when that is given, and start like a PDF. Returns [file] when a size is
 * given (a check of the cache); without one, a PDF handed out to be added, a copy of it in an
 * "added" folder beside it, which the receiver owns, since the download is deleted and the cache
 * file stays the cache's.
 */
internal fun fileAction(file: File, expectedSize: Long?): File {
    if (!file.isFile) throw FileNotFoundException(file.path)
    if (expectedSize != null && file.length() != expectedSize) {
        throw IOException("size ${file.length()} differs from $expectedSize")
    }
    if (!PdfUtils.isPdfFile(file)) throw NonConformingPdfException("not a PDF: ${file.name}")
    if (expectedSize != null) return file
    val added = File(file.parentFile, "added").apply { mkdirs() }
    return file.copyTo(File.createTempFile("webdav-", ".pdf", added), overwrite = true)
}

/** Whether [file] starts like a PDF. */
internal fun probablyPdf(file: File): Boolean = PdfUtils.isPdfFile(file)
