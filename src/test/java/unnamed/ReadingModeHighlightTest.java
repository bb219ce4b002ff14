package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A word of a paragraph in reading mode is highlighted: a long press on it selects it, and the
 * bar's Highlight stores a highlight of it in the paper's annotation file, anchored to its block
 * and placed on the PDF page where the word stands; a tap on the marked word opens its details;
 * the bar's Underline stores an underline; Ctrl+C on a selection copies the paper's citation key,
 * and Ctrl+P leaves reading mode for the PDF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeHighlightTest extends SignedInPaidTest {
    private static final String FIRST = "Noetherian rings are the first example of the theory.";

    @Test
    public void longPressedWordIsHighlightedOnItsPage() throws Exception {
        String id = addIdealTheory(pdf());

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");

        // A paid reader opens with the pen armed, and then a press on the text draws: the pen is laid down.
        AppDriver.clickDescribed(window, "Pen");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, FIRST);
        press(window, FIRST, 30);
        AppDriver.clickDescribed(window, "Highlight");

        File sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "\"kind\":\"highlight\""); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String stored = sidecar.isFile() ? new String(Files.readAllBytes(sidecar.toPath()), "UTF-8") : "";
        assertTrue(stored, stored.contains("\"kind\":\"highlight\""));
        assertTrue(stored, stored.contains("\"text\":\"Noetherian\""));
        assertTrue(stored, stored.matches("(?s).*\"blockID\":\"[^\"]+\".*"));
        // The word opens the paragraph's first line, which starts 72 points from the page's left.
        assertTrue(stored, stored.contains("\"positions\":[{\"page\":1,\"top_left\":{\"x\":72,"));

        // The stored highlight is marked on its paragraph, and a tap on it opens its details.
        View list = AppDriver.find(window, ViewRootForTest.class).getView();
        boolean details = false;
        for (int i = 0; i < 20 && !details; i++) {
            press(window, FIRST, 0);
            for (ViewRootForTest root : AppDriver.roots()) {
                details |= root.getView() != list
                        && AppDriver.textOf(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).contains("Noetherian\n");
            }
        }
        assertTrue(AppDriver.textInWindows(), details);

        // The bar's Underline stores an underline.
        AppDriver.clickInWindows("Close");
        press(window, FIRST, 30);
        AppDriver.clickInWindows("Underline");
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "\"kind\":\"underline\""); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"kind\":\"underline\""));
        // In the underline's blue, as the page view's Underline stores it.
        assertTrue(AppDriver.fileContains(sidecar, "\"color\":{\"r\":54,\"g\":121,\"b\":224}"));

        // Ctrl+C on a selection copies the paper's citation key, as the cite menu makes it.
        press(window, FIRST, 30);
        ReaderReadingKeysTest.press(window, KeyEvent.KEYCODE_C, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        for (int i = 0; i < 200 && !clipboard.hasPrimaryClip(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals("[@1921ideal]", String.valueOf(clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText() : null));

        // Ctrl+P shows the selection in the PDF: reading mode closes on its page, and nothing more is marked.
        press(window, FIRST, 30);
        ReaderReadingKeysTest.press(window, KeyEvent.KEYCODE_P, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        for (int i = 0; i < 200 && AppDriver.find(window, MarginStripView.class) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNotNull(AppDriver.find(window, MarginStripView.class));
        stored = new String(Files.readAllBytes(sidecar.toPath()), "UTF-8");
        assertEquals(stored, 1, stored.split("\"kind\":\"highlight\"", -1).length - 1);
        AppDriver.finish(activity);
    }

    /** Presses the start of the text node showing text for steps of 30 ms (30: a long press, 0: a tap). */
    static void press(View window, String text, int steps) throws Exception {
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        SemanticsNode node = find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertNotNull(text, node);
        Rect bounds = node.getBoundsInRoot();
        float x = bounds.getLeft() + 6;
        float y = bounds.getTop() + 8;
        View view = root.getView();
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < steps; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle();
    }

    private static SemanticsNode find(SemanticsNode node, String text) {
        return AppDriver.first(node, n -> n.getChildren().isEmpty() && AppDriver.textOf(n).contains(text));
    }

    /** A letter-size page: a bold heading over a paragraph of several lines opening with FIRST. */
    static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                content.newLineAtOffset(72, 700);
                content.showText("1 Ringbereiche");
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                content.setLeading(14);
                content.newLine();
                content.newLine();
                content.showText(FIRST);
                for (int line = 0; line < 7; line++) {
                    content.newLine();
                    content.showText("Its ideals and their residue classes are studied line by line, " + line + ".");
                }
                content.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
