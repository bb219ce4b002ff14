/*
 * Runs reading mode's layout report from start to end. A one-page paper with a heading, an
 * abstract line and a body paragraph is opened in reading mode. The report button is pressed and
 * the confirm dialog is answered. The test then polls the app's files directory until the export
 * folder holds a file. It checks that exactly one file exists, named with the reading-mode-
 * prefix, and that it contains a blocks key.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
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
 * The layout report of reading mode: for a paper whose reading AST has an abstract, the bottom
 * bar's report button asks in a dialog, and sending writes the report to export/reading-mode-*.json.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeReportTest extends SignedInPaidTest {
    /**
     * Waiting for this sentence confirms that reading mode has laid out its blocks before the
     * report is asked for.
     */
    private static final String FIRST = "Noetherian rings are the first example of the theory.";

    @Test
    public void reportButtonWritesReport() throws Exception {
        addIdealTheory(pdf());
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        AppDriver.waitFor(window, FIRST);

        // The same label is clicked twice. The first click hits the bar's button. Once the dialog
        // titled "Send a diagnostic report" shows, the second click hits the dialog's own button.
        AppDriver.clickInWindows("Send diagnostics", true);
        assertTrue(AppDriver.waitInWindows("Send a diagnostic report"));
        AppDriver.clickInWindows("Send diagnostics");
        File dir = new File(app.getFilesDir(), "export");
        // Polls up to 400 times, 30 ms apart (about 12 s). dir.list() is null while the folder
        // does not exist yet, so both null and empty keep the loop going.
        for (int i = 0; i < 400 && (dir.list() == null || dir.list().length == 0); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        String[] files = dir.list();
        // Exactly one file is required, so a second report, or any other file already in the
        // folder, fails this assert.
        assertTrue(dir.toString(), files != null && files.length == 1 && files[0].startsWith("reading-mode-"));
        // The key is matched with its quotes, so the word blocks inside some text value would not
        // count.
        assertTrue(AppDriver.fileContains(new File(dir, files[0]), "\"blocks\""));
        AppDriver.finish(activity);
    }

    /** A letter-size page: a bold heading, an abstract and a paragraph of several lines opening with FIRST. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                // The heading is 16-point bold against 11-point body text. With the 14-point
                // leading set below, two newLine calls put the abstract at y=672 and FIRST at
                // y=644.
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16);
                content.newLineAtOffset(72, 700);
                content.showText("1 Ringbereiche");
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                content.setLeading(14);
                content.newLine();
                content.newLine();
                content.showText("Abstract. We study the ideals of rings.");
                content.newLine();
                content.newLine();
                content.showText(FIRST);
                // Seven more lines, each ending with its index and a full stop, give the paragraph
                // eight lines, from y=644 down to y=546.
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
