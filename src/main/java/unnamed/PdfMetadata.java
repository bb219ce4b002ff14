package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * The document information of a PDF file, as MetadataReader reads it, and the writer of its
 * title.
 */
public final class PdfMetadata {
    /** The library file id stored in the PDF; empty when none is. */
    public final String fileId;
    /** The library document id stored in the PDF, or null. */
    public final String documentId;
    /** The content hash stored in the PDF, or null. */
    public final String contentSha1;
    /** The SHA-1 of the PDF's own bytes, for when no content hash is stored. */
    public final String fallbackSha1;
    /** The PDF's title; empty when it has none. */
    public final String title;
    /** The number of pages. */
    public final int number;
    /** Whether any page carries annotations. */
    public final boolean marked;

    public PdfMetadata(String fileId, String documentId, String contentSha1, String fallbackSha1, String title,
            int number, boolean marked) {
        this.fileId = fileId;
        this.documentId = documentId;
        this.contentSha1 = contentSha1;
        this.fallbackSha1 = fallbackSha1;
        this.title = title;
        this.number = number;
        this.marked = marked;
    }

    /** Writes title into the file's document information; a null or blank title leaves the file as it is. */
    public static void apply(File file, String title) throws IOException {
        if (title == null || title.trim().isEmpty()) {
            return;
        }
        byte[] bytes = FileIo.readBytes(file);
        try (PDDocument document = Loader.loadPDF(bytes)) {
            document.getDocumentInformation().setTitle(title.trim());
            document.save(file);
        }
    }
}
