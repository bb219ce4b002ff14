/*
 * Runs the manuscript viewer against a local CheckTextServer. It writes a minimal .docx, stores
 * the file and server in the settings and opens a paper beside it. Pressing Check must list the
 * cited works under "Passages". It then stops the server and presses Check again, which must show
 * the error text. All settings are written before the activity is built.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import servers.CheckTextServer;

/**
 * "Check" in the manuscript viewer sends the manuscript's text to the check-text service
 * (CheckTextServer) and lists the papers it finds cited, a repeated paragraph among its own; with
 * the service gone it shows the error.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTextTest extends SignedInPaidTest {
    @Test
    public void checkListsTheCitedPapersThenTheError() throws Exception {
        CheckTextServer server = new CheckTextServer();
        // Port 0 lets the system choose a free port; url() then gives the address stored under
        // checkTextServerUrl.
        server.start(0);
        AppSettings.prefs.edit().putString("checkTextServerUrl", server.url()).commit();
        File file = new File(Files.createTempDirectory("manuscripts").toFile(), "draft.docx");
        // A .docx is a zip archive; only word/document.xml is written, with three paragraphs, the
        // last two identical.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r>"
                    + "<w:t>Rings were studied (doi 10.1000/ring.42) and later arXiv:2101.01234.</w:t></w:r></w:p>"
                    + "<w:p><w:r><w:t>See above.</w:t></w:r></w:p><w:p><w:r><w:t>See above.</w:t></w:r></w:p></w:body></w:document>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        AppSettings.manuscriptUri.setValue(Uri.fromFile(file).toString());
        AppSettings.manuscriptName.setValue("draft.docx");
        // The manuscript column is switched on, so the manuscript's first sentence can be waited
        // for in the window.
        AppSettings.readerManuscriptColumnVisible.setValue(true);
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.openLoaded(window, "Ideal Theory");
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("Rings were studied"));

        AppDriver.clickInWindows("Check");
        // "edition: 1" marks that the result has arrived; the window text is read only after it
        // appears.
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("edition: 1"));
        String text = AppDriver.textInWindows();
        int papers = text.indexOf("Passages");
        // The DOI is searched from the "Passages" heading onward, so a match earlier in the window
        // does not count.
        assertTrue(text, papers > 0 && text.indexOf("10.1000/ring.42", papers) > 0);
        View dialog = AppDriver.windowShowing("Passages");
        // The second cited work lies further down, so the dialog is scrolled by 2000 before its
        // on-screen text is checked.
        AppDriver.scrollWindowShowing("Passages", 2000f);
        assertTrue(text, AppDriver.screenText(dialog).contains("arXiv:2101.01234"));

        // With the server stopped, the same button must end in the error message instead of a
        // list.
        server.stop();
        AppDriver.clickInWindows("Check");
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("The text could not be checked."));
        AppDriver.finish(activity);
    }
}
