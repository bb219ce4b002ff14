/*
 * Builds a two-page PDF with PDFBox, adds it as a paper and opens it in the reader. It then checks
 * that the figure panel's entry for the caption on page two moves the reader there. Pages are
 * counted from 0, so the second page is 1 both in the reader's currentPage and in the page view's
 * layout. The figure list appears only once the paper's reading structure is built. That wait
 * therefore allows up to 1500 rounds of 30 ms, about 45 seconds, against about 3 seconds for the
 * page move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The figure panel of an open paper lists the figure whose caption stands on its second page, and
 * a tap on that entry moves the reader to the second page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderFigureTest extends SignedInPaidTest {
    /**
     * Drawn on the second page and then searched for in the screen text, so one string serves both
     * purposes.
     */
    private static final String CAPTION = "Figure 1: The mill and the store of the engine.";


    @Test
    public void figureEntryMovesTheReaderToItsPage() throws Exception {
        String id = addPaper("{\"title\":\"Sketch of the Engine\",\"year\":1843}", "engine.pdf", pdf());

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Sketch of the Engine");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        assertNotNull(reader.document);
        // The reader opens on the first page, index 0.
        assertEquals(Integer.valueOf(0), pageShown(window));

        // The reader's figure button opens the panel.
        AppDriver.clickDescribed(window, "Figures");
        // The panel lists the figures once the paper's reading structure is built.
        for (int i = 0; i < 1500 && !AppDriver.screenText(window).contains(CAPTION); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.screenText(window).contains(CAPTION));

        AppDriver.click(window, CAPTION);
        // Polls for up to about 3 seconds (100 × 30 ms) until the view stands on index 1.
        for (int i = 0; i < 100 && !Integer.valueOf(1).equals(pageShown(window)); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // Both the controller's page and the view's page must have moved, not just one of them.
        assertEquals(1, reader.currentPage);
        assertEquals(Integer.valueOf(1), pageShown(window));
        AppDriver.finish(activity);
    }

    /** The page that the reader's page view stands on. */
    private static Integer pageShown(View window) {
        MarginStripView view = AppDriver.find(window, MarginStripView.class);
        // Works out the page from the page layout and the current viewport, so it reflects what is
        // on screen. It is boxed so it compares with Integer.valueOf in the polls.
        return view.pageLayout.currentPage(view.getViewport());
    }

    /** Two letter-size pages of body text; the second holds a figure's caption halfway down. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int number = 1; number <= 2; number++) {
                // A letter page is 612 by 792 points, so text starting at (72, 700) begins an inch
                // from the left edge near the top, and (72, 400) is about halfway down.
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    // With 14-point leading, the 12 lines drop 12 × 14 = 168 points, from 700 to
                    // 532, so the body ends above the caption at 400.
                    content.setLeading(14);
                    content.newLineAtOffset(72, 700);
                    for (int line = 0; line < 12; line++) {
                        // The page number in each line makes the text of the two pages differ.
                        content.showText("The engine weaves algebraic patterns as the loom weaves flowers, page " + number + ".");
                        content.newLine();
                    }
                    content.endText();
                    // Only page 2 gets the caption, in a smaller 9-point font and in its own text
                    // block.
                    if (number == 2) {
                        content.beginText();
                        content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 9);
                        content.newLineAtOffset(72, 400);
                        content.showText(CAPTION);
                        content.endText();
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Saved to memory and returned as bytes for addPaper; the try-with-resources closes
            // the document afterwards.
            document.save(out);
            return out.toByteArray();
        }
    }
}
