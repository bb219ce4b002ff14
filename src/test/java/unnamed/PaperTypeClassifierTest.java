/*
 * Builds small PDFs with PDFBox, opens them through PdfLoader and checks the kind
 * PaperTypeClassifier gives each one. Each case sets a page size and the lines for each page, and
 * a margin stamp can be added to page one. The cases cover PAPER by headings, HANDOUT with an
 * abstract but no references, SLIDES on landscape pages, SCANNED with almost no text, and PAPER by
 * a rotated identifier stamp.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reader classifies an opened PDF by its sampled pages: no dense text is a scan, mostly wide
 * pages are slides, a paper has its abstract and references headings or an arXiv identifier (which
 * a preprint has up its first page's margin), anything else is a handout.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperTypeClassifierTest {
    /**
     * The repeated body line supplies dense text, so that every page but the scan's counts as
     * text.
     */
    private static final String BODY = "Rings whose ideals satisfy the ascending chain condition";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void classifiesBySampledPages() throws Exception {
        PDRectangle portrait = PDRectangle.LETTER;
        PDRectangle wide = new PDRectangle(792, 612);
        // The headings are written as "1. Abstract" and "References:", and they still count as
        // paper headings.
        assertEquals(PaperKind.PAPER, classify(portrait, new String[] {"1. Abstract", BODY}, new String[] {BODY},
                new String[] {"References:", BODY}));
        // An abstract heading without a references heading is not enough for a paper.
        assertEquals(PaperKind.HANDOUT, classify(portrait, new String[] {"Abstract", BODY}, new String[] {BODY},
                new String[] {BODY}));
        // A page 792 points wide and 612 tall is landscape, so all three pages are wide.
        assertEquals(PaperKind.SLIDES, classify(wide, new String[] {BODY}, new String[] {BODY}, new String[] {BODY}));
        // Only the first page has any text, a single word, and the other two are blank.
        assertEquals(PaperKind.SCANNED, classify(portrait, new String[] {"Figure"}, new String[0], new String[0]));
        // Pages carrying only body text still classify as a paper once the identifier stamp runs
        // up page one.
        assertEquals(PaperKind.PAPER, classify(portrait, "arXiv:2101.01234v1 [math.AC] 4 Jan 2021",
                new String[] {BODY}, new String[] {BODY}, new String[] {BODY}));
    }

    private PaperKind classify(PDRectangle size, String[]... pages) throws Exception {
        // With no stamp, the pages alone decide the kind.
        return classify(size, null, pages);
    }

    /** A PDF of pages of lines, stamp (when given) running up the first page's left margin, classified. */
    private PaperKind classify(PDRectangle size, String stamp, String[]... pages) throws Exception {
        File file = folder.newFile();
        try (PDDocument document = new PDDocument()) {
            for (String[] lines : pages) {
                PDPage page = new PDPage(size);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // The page count is 1 only just after the first page is added, so the stamp
                    // goes on page one alone.
                    if (stamp != null && document.getNumberOfPages() == 1) {
                        content.beginText();
                        content.setFont(new PDType1Font(Standard14Fonts.FontName.TIMES_ROMAN), 20);
                        // The matrix turns the text a quarter turn counter-clockwise and places it
                        // at x 36, y 250, so the stamp reads upward along the left margin.
                        content.setTextMatrix(new org.apache.pdfbox.util.Matrix(0, 1, -1, 0, 36, 250));
                        content.showText(stamp);
                        content.endText();
                    }
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                    // Lines start 48 points from the left and 72 below the top, and each later
                    // line is 20 points lower.
                    content.newLineAtOffset(48, size.getHeight() - 72);
                    for (String line : lines) {
                        content.showText(line);
                        content.newLineAtOffset(0, -20);
                    }
                    content.endText();
                }
            }
            document.save(file);
        }
        // The file is opened read-only as a file descriptor, as the reader opens its documents.
        PdfPageCache cache = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        try {
            return (PaperKind) AppDriver.await(continuation -> PaperTypeClassifier.INSTANCE.classify(cache, continuation));
        } finally {
            // The cache is closed even when classification throws.
            cache.close();
        }
    }
}
