package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.CancellationException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Reads a PDF file's bytes in steps: normalize applies the outline and thumbnail options,
 * sanitize drops bytes before the PDF header and attaches the password, parse opens the result
 * and counts its pages, toReadResult turns that into what the reader gets.
 */
public final class PdfBridge {
    private static final byte[] HEADER = {'%', 'P', 'D', 'F', '-'};

    private PdfBridge() {
    }

    /**
     * The bytes with the outline removed unless outline keeps it, and the page thumbnails removed
     * unless images keeps them. Bytes PDFBox can't open come back unchanged, for parse to report.
     */
    public static byte[] normalize(byte[] bytes, OutlineOptions outline, ImageOptions images) {
        boolean keepOutline = outline == null || outline.keepOutline;
        boolean keepThumbnails = images == null || images.keepThumbnails;
        if (keepOutline && keepThumbnails) {
            return bytes;
        }
        try (PDDocument document = Loader.loadPDF(bytes)) {
            if (!keepOutline) {
                document.getDocumentCatalog().setDocumentOutline(null);
            }
            if (!keepThumbnails) {
                for (PDPage page : document.getPages()) {
                    page.getCOSObject().removeItem(org.apache.pdfbox.cos.COSName.getPDFName("Thumb"));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            return bytes;
        }
    }

    /** The bytes from the first "%PDF-" within the first 1024 on, with password attached. */
    public static RawStream sanitize(byte[] bytes, String password) {
        int limit = Math.min(bytes.length - HEADER.length, 1024);
        for (int start = 0; start <= limit; start++) {
            boolean match = true;
            for (int i = 0; i < HEADER.length && match; i++) {
                match = bytes[start + i] == HEADER[i];
            }
            if (match) {
                byte[] data = new byte[bytes.length - start];
                System.arraycopy(bytes, start, data, 0, data.length);
                return new RawStream(data, password);
            }
        }
        return new RawStream(bytes, password);
    }

    /** Opens the stream; the result is its page count, or the error when it can't be opened. */
    public static ParsedResult parse(RawStream stream) {
        try (PDDocument document = Loader.loadPDF(stream.data, stream.password)) {
            return new ParsedResult(document.getNumberOfPages(), null);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            return new ParsedResult(null, e);
        }
    }

    /** The result when there was no error and it has pages; otherwise a failed read. */
    public static Object toReadResult(Object result, Throwable error) {
        if (error != null || !(result instanceof Integer) || (Integer) result <= 0) {
            return new FailedRead(EmptyFileReason.INSTANCE);
        }
        return result;
    }
}
