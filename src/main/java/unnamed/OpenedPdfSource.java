package unnamed;

/** A PDF opened from a file, handed to the code that reads its pages. */
public final class OpenedPdfSource {
    /** The open PDF's pages, text and renders. */
    public final PdfPageCache document;

    public OpenedPdfSource(PdfPageCache document) {
        document.getClass();
        this.document = document;
    }
}
