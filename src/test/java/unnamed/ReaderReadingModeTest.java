package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import kotlin.jvm.functions.Function1;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Reading mode of a paper open in the reader: its button shows the paper's heading and paragraphs
 * as text in place of the pages, with no busy strip once the paper has loaded, a word searched
 * there brings its paragraph on the second page into view, an outline link goes back to the first
 * heading, a mark is listed and kept for the next open until it is deleted, the text settings set the typeface, the
 * text scale and the line spacing, and the exit shows the pages again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderReadingModeTest extends SignedInPaidTest {
    static final String FIRST = "The ring of integers is the first example";
    static final String SECOND = "Every ideal is a product of prime ideals";

    @Test
    public void readingModeShowsSearchesAndLeadsBack() throws Exception {
        String id = addIdealTheory(pdf());

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.clickDescribed(window, "Reading mode");
        String shown = AppDriver.waitFor(window, FIRST);
        assertTrue(shown, reader.isReadingMode());
        assertNull(AppDriver.find(window, MarginStripView.class));
        assertTrue(shown, shown.contains("Ringbereiche"));
        assertTrue(shown, shown.contains(FIRST));
        assertFalse(shown, shown.contains(SECOND));
        // The paper has loaded, so no busy strip shows.
        ViewRootForTest text = AppDriver.find(window, ViewRootForTest.class);
        text.measureAndLayoutForTest();
        assertNull(AppDriver.first(text.getSemanticsOwner().getRootSemanticsNode(), n -> ProgressBarRangeInfo.Companion.getIndeterminate()
                .equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getProgressBarRangeInfo(), () -> null))));

        // The bottom bar's search opens the search bar; the search finds the word in the second
        // page's paragraph and brings it into view.
        AppDriver.clickDescribed(window, "Search in this paper");
        AppDriver.type(window, "", "prime");
        shown = AppDriver.waitFor(window, SECOND);
        assertTrue(shown, shown.contains("1 of 1"));
        assertTrue(shown, shown.contains(SECOND));
        assertFalse(shown, shown.contains(FIRST));

        // The outline's first entry leads back to the first heading.
        AppDriver.clickDescribed(window, "Outline");
        AppDriver.click(window, "Ringbereiche");
        shown = AppDriver.waitFor(window, FIRST);
        assertTrue(shown, shown.contains(FIRST));
        assertFalse(shown, shown.contains(SECOND));

        // The bottom bar's bookmark marks the block in view, which the marks list names by its page.
        AppDriver.clickDescribed(window, "Bookmark page");
        AppDriver.clickDescribed(window, "Show annotations");
        assertTrue(AppDriver.screenText(AppDriver.windowShowing("Show annotations")).contains("Page 1"));
        AppDriver.clickInWindows("Close");

        // The serif chip of the text settings sets the typeface and keeps it in the preferences.
        AppDriver.clickDescribed(window, "Text settings");
        AppDriver.click(window, "Serif");
        AppDriver.settle();
        assertEquals(TextMeasurer.SERIF, AppSettings.readingTypeface.getValue());
        assertEquals("SERIF", AppSettings.prefs.getString("readingTypeface", null));

        // The slider sets the text scale and the relaxed chip the line spacing, each kept in the preferences.
        ViewRootForTest root = AppDriver.find(window, ViewRootForTest.class);
        root.measureAndLayoutForTest();
        slider(root.getSemanticsOwner().getRootSemanticsNode()).invoke(1.5F);
        AppDriver.click(window, "Relaxed");
        AppDriver.settle();
        assertEquals(1.5F, AppSettings.readingTextScale.getFloatValue(), 0.01F);
        assertEquals(1.5F, AppSettings.prefs.getFloat("readingTextScale", 0), 0.01F);
        assertEquals(TextLayout.RELAXED, AppSettings.readingLineSpacing.getValue());
        assertEquals("RELAXED", AppSettings.prefs.getString("readingLineSpacing", null));
        // Ctrl+= makes the text a step larger than the slider left it.
        ReaderReadingKeysTest.press(window, android.view.KeyEvent.KEYCODE_EQUALS,
                android.view.KeyEvent.META_CTRL_ON | android.view.KeyEvent.META_CTRL_LEFT_ON);
        assertEquals(1.6F, AppSettings.readingTextScale.getFloatValue(), 0.01F);

        AppDriver.clickDescribed(window, "Exit reading mode");
        for (int i = 0; i < 100 && AppDriver.find(window, MarginStripView.class) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(reader.isReadingMode());
        assertNotNull(AppDriver.find(window, MarginStripView.class));

        // The mark is kept: the paper opened again lists it.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, FIRST);
        AppDriver.clickDescribed(window, "Show annotations");
        View marks = AppDriver.windowShowing("Show annotations");
        assertTrue(AppDriver.screenText(marks).contains("Page 1"));

        // Deleted from the list, the mark is no longer kept.
        AppDriver.clickDescribed(marks, "Delete");
        java.io.File kept = OpenDocuments.INSTANCE.getLastOpened().readingMarks.file;
        for (int i = 0; i < 100 && AppDriver.fileContains(kept, "blockId"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertFalse(AppDriver.fileContains(kept, "blockId"));
        AppDriver.finish(activity);
    }

    /** The set-progress action of the first slider under node, or null. */
    @SuppressWarnings("unchecked")
    private static Function1<Float, Boolean> slider(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetProgress())) {
            return node.getConfig().get(SemanticsActions.INSTANCE.getSetProgress()).getAction();
        }
        for (SemanticsNode child : node.getChildren()) {
            Function1<Float, Boolean> found = slider(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Two letter-size pages, each a bold heading over body text in paragraphs, the first paragraph
     * of each page opening with a sentence of its own; an outline entry for each heading.
     */
    static byte[] pdf() throws Exception {
        String[][] pages = {{"1 Ringbereiche", FIRST}, {"2 Zerlegung", SECOND}};
        try (PDDocument document = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            document.getDocumentCatalog().setDocumentOutline(outline);
            for (String[] text : pages) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                    content.newLineAtOffset(72, 700);
                    content.showText(text[0]);
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    content.setLeading(14);
                    content.newLine();
                    content.newLine();
                    for (int paragraph = 0; paragraph < 4; paragraph++) {
                        content.showText(paragraph == 0 ? text[1] + " of the theory." : "The theory of rings goes on in this paragraph.");
                        for (int line = 0; line < 7; line++) {
                            content.newLine();
                            content.showText("Its ideals and their residue classes are studied line by line, " + line + ".");
                        }
                        content.newLine();
                        content.newLine();
                    }
                    content.endText();
                }
                PDOutlineItem entry = new PDOutlineItem();
                entry.setTitle(text[0]);
                PDPageFitDestination destination = new PDPageFitDestination();
                destination.setPage(page);
                entry.setDestination(destination);
                outline.addLast(entry);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
