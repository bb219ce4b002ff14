package unnamed;

/** The formats a PdfSource opens: PDF, and the manuscript formats that DocumentFormat reads. */
public enum SourceFormat {
    PDF,
    DOCX,
    ODT,
    DOC
}
