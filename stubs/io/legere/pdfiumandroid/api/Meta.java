// Stand-in for io.legere.pdfiumandroid.api.Meta of pdfium for Android (not served here): the
// document information of a PDF. Only the fields the app reads are here.
package io.legere.pdfiumandroid.api;

/** A PDF's document information. */
public final class Meta {

    private final String producer;
    private final String creator;
    private final String title;
    private final String author;

    public Meta(String producer, String creator, String title, String author) {
        this.producer = producer;
        this.creator = creator;
        this.title = title;
        this.author = author;
    }

    /** The Title entry, or null. */
    public String getTitle() {
        return this.title;
    }

    /** The Author entry, or null. */
    public String getAuthor() {
        return this.author;
    }

    /** The Producer entry: the program that wrote the PDF, or null. */
    public String getProducer() {
        return this.producer;
    }

    /** The Creator entry: the program the document was made in, or null. */
    public String getCreator() {
        return this.creator;
    }
}
