/*
 * Builds a two-page PDF whose first page carries a contents line with a link annotation pointing
 * at the second page, opens it in reading mode, and taps that line. Before the tap, the reflowed
 * text must show the contents line and the first page's opening sentence but not the second
 * page's. After the tap, the second page's opening sentence must show and the first's must not.
 * The helper pdf() makes the document with PDFBox, and the test finds the tapped line by polling
 * the Compose semantics tree.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading mode's contents links: the entry of a paper's contents page, a link on the page to the
 * second page, is a link in the reflowed text (PageBlockKt's paragraph), and a tap on it brings the heading it names into view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeOutlineLinkTest extends SignedInPaidTest {
    /**
     * The contents line as drawn on the first page and searched for in the semantics text; its
     * trailing 2 is the page the link leads to.
     */
    private static final String ENTRY = "Zerlegung . . . . . . . . . . . 2";
    /**
     * FIRST and SECOND open the first paragraph of each page, so whether each shows tells which
     * part of the paper is in view.
     */
    private static final String FIRST = "The ring of integers is the first example";
    private static final String SECOND = "Every ideal is a product of prime ideals";

    @Test
    public void contentsEntryLeadsToItsHeading() throws Exception {
        addIdealTheory(pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");

        AppDriver.clickDescribed(window, "Reading mode");
        String shown = AppDriver.waitFor(window, FIRST);
        assertTrue(shown, shown.contains(ENTRY));
        // SECOND must be absent before the tap, or the later check that it shows would prove
        // nothing.
        assertFalse(shown, shown.contains(SECOND));

        // A tap on the start of the entry's line, which the link covers.
        SemanticsNode entry = null;
        // Polls up to 300 times, laying out the root each time, for a node whose text property
        // contains ENTRY; String.valueOf turns a node with no text into "null", which never
        // matches.
        for (int i = 0; i < 300 && entry == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
            root.measureAndLayoutForTest();
            entry = AppDriver.first(root.getSemanticsOwner().getUnmergedRootSemanticsNode(),
                    n -> String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(ENTRY));
        }
        assertNotNull(ENTRY, entry);
        Rect bounds = entry.getBoundsInRoot();
        View view = AppDriver.find(window, ViewRootForTest.class).getView();
        long down = SystemClock.uptimeMillis();
        // Down and up at the same point, 6 right of and 8 below the node's top left and 50 ms
        // apart, make a tap at the start of the line the link covers.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bounds.getLeft() + 6, bounds.getTop() + 8, 0));
        AppDriver.settle();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, bounds.getLeft() + 6, bounds.getTop() + 8, 0));

        AppDriver.waitFor(window, SECOND);
        // Fetches the shown text again once SECOND has appeared, so both checks below read the
        // same snapshot.
        shown = AppDriver.waitFor(window, "");
        assertTrue(shown, shown.contains(SECOND));
        // FIRST being gone shows the view moved to the second page rather than only adding its
        // text.
        assertFalse(shown, shown.contains(FIRST));
        AppDriver.finish(activity);
    }

    /**
     * Two letter-size pages, each a bold heading over four paragraphs; the first page's heading is
     * followed by a contents line with a link over it to the second page.
     */
    private static byte[] pdf() throws Exception {
        // Each row holds a page's heading and the start of its first paragraph.
        String[][] pages = {{"Ringbereiche", FIRST}, {"Zerlegung", SECOND}};
        try (PDDocument document = new PDDocument()) {
            PDPage[] made = new PDPage[2];
            // Pages are kept in made so the link, added after both exist, can name the second page
            // as its destination.
            for (int p = 0; p < 2; p++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                made[p] = page;
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                    content.newLineAtOffset(72, 700);
                    content.showText(pages[p][0]);
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    content.setLeading(14);
                    content.newLine();
                    content.newLine();
                    // Only the first page gets the contents line, at y 672 after two leadings of
                    // 14, followed by a blank line.
                    if (p == 0) {
                        content.showText(ENTRY);
                        content.newLine();
                        content.newLine();
                    }
                    // Four paragraphs of eight lines each, separated by blank lines, give each
                    // page enough text that the second page's opening is not shown at first, as
                    // the checks before the tap expect.
                    for (int paragraph = 0; paragraph < 4; paragraph++) {
                        content.showText(paragraph == 0 ? pages[p][1] + " of the theory." : "The theory of rings goes on in this paragraph.");
                        for (int line = 0; line < 7; line++) {
                            content.newLine();
                            content.showText("Its ideals and their residue classes are studied line by line, " + line + ".");
                        }
                        content.newLine();
                        content.newLine();
                    }
                    content.endText();
                }
            }
            // The contents line stands at y 672 (700 less two leadings); the link covers it.
            PDAnnotationLink link = new PDAnnotationLink();
            // PDRectangle takes x, y, width and height: x 70 to 320 and y 668 to 682, around the
            // contents line's baseline at 672.
            link.setRectangle(new PDRectangle(70, 668, 250, 14));
            PDPageFitDestination destination = new PDPageFitDestination();
            // A fit destination names only the target page; the test expects that page's heading
            // and text to come into view.
            destination.setPage(made[1]);
            link.setDestination(destination);
            // The link goes on the first page, where the contents line is drawn.
            made[0].getAnnotations().add(link);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
