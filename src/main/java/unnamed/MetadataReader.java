package unnamed;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Reads the document information of a PDF: its title and page count, whether any page carries
 * annotations, the library ids and content hash stored in its information dictionary (keys
 * "fileId", "documentId", "contentSha1"), and the SHA-1 of its bytes.
 */
public final class MetadataReader {
    private MetadataReader() {
    }

    /** The information of the PDF in bytes; throws IOException when bytes are not a readable PDF. */
    public static PdfMetadata parse(byte[] bytes) throws IOException {
        try (PDDocument document = Loader.loadPDF(bytes)) {
            PDDocumentInformation info = document.getDocumentInformation();
            boolean marked = false;
            for (PDPage page : document.getPages()) {
                if (!page.getAnnotations().isEmpty()) {
                    marked = true;
                    break;
                }
            }
            String fileId = info.getCustomMetadataValue("fileId");
            String title = info.getTitle();
            return new PdfMetadata(fileId != null ? fileId : "", blankToNull(info.getCustomMetadataValue("documentId")),
                    blankToNull(info.getCustomMetadataValue("contentSha1")), sha1Hex(bytes),
                    title != null ? title : "", document.getNumberOfPages(), marked);
        }
    }

    private static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static String sha1Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
