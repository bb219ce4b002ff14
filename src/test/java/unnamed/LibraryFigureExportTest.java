package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Figures and tables" in the library's menu, and "Sections" in the footer of a selection, open
 * the batch export screens; the figures export writes a zip holding the figure of the downloaded
 * paper's second page and the paper's figure index, the sections export of the chosen paper a
 * table with the text under the paper's headings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryFigureExportTest extends SignedInPaidTest {
    @Test
    public void figuresOfTheLibraryAreExported() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> activity = openBatchScreen(this, "Figures and tables");
        AppDriver.clickInWindows("Figures and tables");
        String names = "";
        String index = "";
        try (ZipFile archive = new ZipFile(exported("AcmeFigures"))) {
            for (ZipEntry entry : java.util.Collections.list(archive.entries())) {
                names += entry.getName() + "\n";
                if (entry.getName().equals("index.csv")) {
                    index = new String(archive.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        assertTrue(names, names.contains("figure-1-p2.jpg"));
        assertTrue(index, index.contains("Sketch of the Engine"));
        AppDriver.finish(activity);
    }

    @Test
    public void sectionsOfAChosenPaperAreExported() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> activity = openBatchScreen(this, null);
        // A long press chooses the paper; the selection's footer opens the sections screen for it.
        View window = activity.get().getWindow().getDecorView();
        AppDriver.longClick(window, "Sketch of the Engine");
        AppDriver.click(window, "Sections");
        assertTrue(AppDriver.waitInWindows("Paper: "));
        AppDriver.click(AppDriver.windowShowing("Paper: "), "Sections");
        String table;
        try (ZipFile archive = new ZipFile(exported("AcmeSections"))) {
            table = new String(archive.getInputStream(archive.getEntry("sections.csv")).readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(table, table.contains("Sketch of the Engine"));
        assertTrue(table, table.contains("algebraic patterns, page 1"));
        AppDriver.finish(activity);
    }

    /**
     * Adds "Sketch of the Engine" to test's library, downloads it through the reader and opens the
     * batch screen titled title from the library's menu (none when title is null).
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> openBatchScreen(SignedInTest test, String title)
            throws Exception {
        test.addPaper("{\"title\":\"Sketch of the Engine\",\"year\":1843}", "engine.pdf", pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Sketch of the Engine");
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Sketch of the Engine");
        if (title != null) {
            AppDriver.clickDescribed(window, "More options");
            AppDriver.clickInWindows(title);
        }
        return activity;
    }

    /** The zip that the export named name writes into the cache's export folder. */
    static File exported(String name) throws Exception {
        File exports = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export");
        File zip = null;
        for (int i = 0; i < 600 && zip == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = exports.listFiles((d, file) -> file.startsWith(name) && file.endsWith(".zip"));
            zip = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(zip);
        return zip;
    }

    /** Two letter-size pages under an Introduction heading; the second holds a JPEG figure with its caption. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int number = 1; number <= 2; number++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    content.setLeading(14);
                    content.newLineAtOffset(72, 700);
                    content.showText("Introduction");
                    content.newLine();
                    content.showText("The engine weaves algebraic patterns, page " + number + ".");
                    content.endText();
                    if (number == 2) {
                        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
                        content.drawImage(JPEGFactory.createFromImage(document, image), 72, 420, 128, 96);
                        content.beginText();
                        content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 9);
                        content.newLineAtOffset(72, 400);
                        content.showText("Figure 1: The mill of the engine.");
                        content.endText();
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
