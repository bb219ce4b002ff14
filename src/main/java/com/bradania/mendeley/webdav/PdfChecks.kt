package com.bradania.mendeley.webdav

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import unnamed.PdfUtils

/** Thrown when a file that should be a PDF does not start like one. */
internal class NonConformingPdfException(message: String) : Exception(message)

/**
 * Checks a downloaded or cached PDF before it is handed out: it must be a readable file, of
 * [expectedSize] bytes when that is given, and start like a PDF. Returns [file].
 */
internal fun fileAction(file: File, expectedSize: Long?): File {
    if (!file.isFile) throw FileNotFoundException(file.path)
    if (expectedSize != null && file.length() != expectedSize) {
        throw IOException("size ${file.length()} differs from $expectedSize")
    }
    if (!PdfUtils.isPdfFile(file)) throw NonConformingPdfException("not a PDF: ${file.name}")
    return file
}

/** Whether [file] starts like a PDF. */
internal fun probablyPdf(file: File): Boolean = PdfUtils.isPdfFile(file)
