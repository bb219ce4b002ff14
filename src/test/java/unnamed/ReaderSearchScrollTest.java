package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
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
 * A search hit at the foot of a long second page: the search moves the reader to that page and
 * RectUpdateCoroutine scrolls the page view on until the hit's box stands in view, and no further
 * once the reader scrolls away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderSearchScrollTest extends SignedInPaidTest {
    @Test
    public void hitAtThePageFootIsScrolledIntoView() throws Exception {
        addIdealTheory(pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.clickDescribed(window, "Search");
        AppDriver.type(window, "", "zweiter");
        Rect hit = null;
        for (int i = 0; i < 400 && (hit == null || hit.top < 0 || hit.bottom > view.getHeight()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
            hit = view.searchRects.isEmpty() ? null : (Rect) view.searchRects.get(0);
        }
        assertEquals(1, reader.currentPage);
        assertTrue(hit != null && hit.top >= 0 && hit.bottom <= view.getHeight());

        // Scrolled away from the hit with the panel still open, the page stays where it was put.
        assertTrue(view.scrollVerticalBy(-2f * view.getHeight()));
        float scrolled = view.viewOffsetY;
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(scrolled, view.viewOffsetY, 0.5f);
        AppDriver.finish(activity);
    }

    /** A title page, then a page four times as tall with "Zweiter Teil" at its foot. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            float[] heights = {792, 3168};
            String[] texts = {"Idealtheorie in Ringbereichen", "Zweiter Teil"};
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(new PDRectangle(612, heights[i]));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 36);
                    content.newLineAtOffset(48, i == 0 ? 700 : 40);
                    content.showText(texts[i]);
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
