package unnamed;

import com.bradania.mendeley.companion.PasswordRequiredException;

import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/** A document to open in the reader, in its format; format is null when it is not known. */
public final class PdfSource {
    public final SourceFormat format;

    public PdfSource(SourceFormat format) {
        this.format = format;
    }

    /**
     * Opens bytes as a document of this format with password (null for none) and closes it again.
     * Throws PasswordRequiredException when it is protected and the password is missing or wrong,
     * and another exception when bytes are not a readable document of the format.
     */
    public void open(byte[] bytes, String password) throws IOException {
        if (this.format == null || this.format == SourceFormat.PDF) {
            PDDocument document;
            try {
                document = password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password);
            } catch (InvalidPasswordException e) {
                throw new PasswordRequiredException(password != null);
            }
            document.close();
            return;
        }
        // The manuscript formats are read by DocumentFormat's reader of the same name.
        DocumentFormat.valueOf(this.format.name()).parse(bytes, password);
    }
}
