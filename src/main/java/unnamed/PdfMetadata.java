package unnamed;

import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/** The document information of a PDF file. */
public final class PdfMetadata {
    private PdfMetadata() {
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
