/*
 * Checks that reading mode drops a running head. The test builds three pages that each carry the
 * same short HEAD line between two paragraphs. It opens the paper in reading mode and waits for a
 * line of page 1's lower paragraph. It then asserts that the opening paragraph shows and HEAD does
 * not. Every other line names its page number, so HEAD is the only line repeated word for word.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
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
 * Reading mode segments its blocks with TextSegmenter: a short line repeated in the body of three
 * pages is a running head and is not shown, while the paragraphs around it are.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeRunningHeadTest extends SignedInPaidTest {
    private static final String FIRST = "Noetherian rings are the first example of the theory.";
    private static final String HEAD = "Ideal theory in rings, seminar notes";

    @Test
    public void runningHeadIsDropped() throws Exception {
        addIdealTheory(pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        // This is line index 2 of page 1's lower paragraph, which lies below HEAD. Once it shows,
        // the text on both sides of HEAD's place has been rendered.
        String shown = AppDriver.waitFor(window, "Its residue classes are studied on page 1, 2.");
        assertTrue(shown, shown.contains(FIRST));
        // HEAD's absence is checked on the same snapshot that holds text from above and below it.
        assertFalse(shown, shown.contains(HEAD));
        AppDriver.finish(activity);
    }

    /** Three letter-size pages: a short paragraph, HEAD on a line of its own, and a longer paragraph. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int page = 1; page <= 3; page++) {
                PDPage pdfPage = new PDPage(PDRectangle.LETTER);
                document.addPage(pdfPage);
                try (PDPageContentStream content = new PDPageContentStream(document, pdfPage)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    content.setLeading(14);
                    // With 14-point leading from y=600, the two paragraph lines sit at 600 and
                    // 586. Three newLines put HEAD at 544, and three more start the lower
                    // paragraph at 502.
                    content.newLineAtOffset(72, 600);
                    // Page 1 opens with FIRST, and pages 2 and 3 open with a sentence naming their
                    // page, so no line but HEAD is the same on all three pages.
                    content.showText(page == 1 ? FIRST : "The ideals of page " + page + " go on from the page before it.");
                    content.newLine();
                    content.showText("Its ideals and their residue classes are studied here, " + page + ".");
                    content.newLine();
                    content.newLine();
                    content.newLine();
                    content.showText(HEAD);
                    content.newLine();
                    content.newLine();
                    content.newLine();
                    // Six lines, indices 0 to 5, each carry their page and line numbers. The lower
                    // paragraph runs from y=502 down to y=432.
                    for (int line = 0; line < 6; line++) {
                        content.showText("Its residue classes are studied on page " + page + ", " + line + ".");
                        content.newLine();
                    }
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
