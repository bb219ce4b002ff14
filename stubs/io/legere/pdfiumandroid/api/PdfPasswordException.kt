// Stand-in for io.legere.pdfiumandroid.api.PdfPasswordException of pdfium for Android (not served
// here): what PdfiumCoreKt throws when PDFBox refuses the password.
package io.legere.pdfiumandroid.api

import java.io.IOException

/** Thrown when a document needs a password that was not given, or was given wrong. */
class PdfPasswordException(msg: String? = null) : IOException(msg)
