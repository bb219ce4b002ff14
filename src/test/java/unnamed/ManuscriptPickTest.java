/*
 * Opens a paper with the manuscript column showing a stored Word file, then twice picks another
 * manuscript through the document picker, which Robolectric's ShadowActivity intercepts and
 * answers. The first pick must replace the shown text and the stored manuscript URI; the second, a
 * password-protected file built by ManuscriptReadTest, must prompt for its password and show its
 * text once it is entered. Both picks happen in one activity, so each waits on the text of the
 * step before and pulls a fresh request from the shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * A manuscript picked in the reader's manuscript viewer ("Open your manuscript", then the document
 * picker) is imported by DocumentImporter: it replaces the open one beside the paper and is kept
 * as the stored manuscript; a protected one is read once its password is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ManuscriptPickTest extends SignedInPaidTest {
    @Test
    public void pickedManuscriptReplacesTheOpenOne() throws Exception {
        File dir = Files.createTempDirectory("manuscripts").toFile();
        // The manuscript settings are set before the activity starts, so the reader opens with
        // draft.docx already shown in its visible manuscript column.
        AppSettings.manuscriptUri.setValue(Uri.fromFile(docx(dir, "draft.docx", "First draft")).toString());
        AppSettings.manuscriptName.setValue("draft.docx");
        AppSettings.readerManuscriptColumnVisible.setValue(true);
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.openLoaded(window, "Ideal Theory");
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("First draft"));

        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.whatsnew_manuscript_title), true);
        ShadowActivity picker = Shadows.shadowOf(activity.get());
        // The click must have started an activity for result; the shadow hands back its intent
        // without launching anything.
        Intent request = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        Uri revision = Uri.fromFile(docx(dir, "revision.docx", "Second thoughts"));
        // Answers the request as if revision.docx had been chosen; the same intent is passed back
        // so the result reaches the caller that started it.
        picker.receiveResult(request, Activity.RESULT_OK, new Intent().setData(revision));
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("Second thoughts"));
        // The pick is persisted under the app's preference key, not only shown.
        assertEquals(revision.toString(), app.getSharedPreferences("bradania-prefs", 0).getString("scholar.manuscript.uri", null));

        // A protected one asks for its password, and shows its text once given it.
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.whatsnew_manuscript_title), true);
        request = picker.getNextStartedActivityForResult().intent;
        File sealed = new File(dir, "sealed.docx");
        // Its password is noether, and its text is a heading and a paragraph, the latter awaited
        // below.
        Files.write(sealed.toPath(), ManuscriptReadTest.protectedDocx("noether"));
        picker.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sealed)));
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows(app.getString(com.bradania.mendeley.R.string.manuscript_password_needed)));
        AppDriver.typeInWindows(app.getString(com.bradania.mendeley.R.string.reader_password), "noether");
        // The password goes into the field labelled by reader_password before the open button
        // submits it.
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.family_open));
        assertTrue(AppDriver.textInWindows(), AppDriver.waitInWindows("Sealed with a password."));
        AppDriver.finish(activity);
    }

    /** A Word document called name in dir holding one paragraph of text. */
    private static File docx(File dir, String name, String text) throws Exception {
        File file = new File(dir, name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The archive holds only word/document.xml, so the paragraph carries no style or
            // heading level.
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            // text is pasted into the XML unescaped, so it must hold no markup characters such as
            // angle brackets or ampersands.
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>" + text + "</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
