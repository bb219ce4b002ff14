package unnamed;

import static org.junit.Assert.assertEquals;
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
 * A page without text (a drawing only) is shown in reading mode as the page's image under its
 * "Page 2" line, and a tap on that line leaves reading mode with the reader on that page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModePageImageTest extends SignedInPaidTest {
    @Test
    public void pageWithoutTextShowsAsItsImage() throws Exception {
        addIdealTheory(pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, ReaderReadingModeTest.FIRST);
        AppDriver.waitFor(window, "Page 2");
        boolean shown = AppDriver.waitForDescribed(window, "Page 2") != null;
        assertTrue(AppDriver.screenText(window), shown);

        AppDriver.click(window, "Page 2");
        // The reader carries the chosen page out once its page view is laid out, a frame or more later.
        for (int i = 0; i < 100 && (AppDriver.find(window, MarginStripView.class) == null || reader.currentPage() != 1); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(reader.isReadingMode());
        assertEquals(1, reader.currentPage());
        AppDriver.finish(activity);
    }

    /** Two pages: text, then a filled square and no text. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage first = new PDPage(PDRectangle.LETTER);
            document.addPage(first);
            try (PDPageContentStream content = new PDPageContentStream(document, first)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                content.newLineAtOffset(72, 700);
                content.showText(ReaderReadingModeTest.FIRST + " of a Dedekind domain.");
                content.endText();
            }
            PDPage second = new PDPage(PDRectangle.LETTER);
            document.addPage(second);
            try (PDPageContentStream content = new PDPageContentStream(document, second)) {
                content.addRect(150, 300, 300, 300);
                content.fill();
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
