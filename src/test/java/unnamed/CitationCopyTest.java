package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader's cite menu: Copy citation key puts the paper's key as the library sets it, in the
 * default (Pandoc) key form, on the clipboard and confirms it; Copy BibTeX puts its BibTeX entry there under that key,
 * which counts as saved, as the library synced it.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationCopyTest extends SignedInPaidTest {
    @Test
    public void citeMenuCopiesKeyAndBibtex() throws Exception {
        String id = addPaper("{\"title\":\"Radioactive Substances & Radium\",\"year\":1903,\"citation_key\":\"curieRadium\","
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"},{\"first_name\":\"Johannes Diderik\",\"last_name\":\"van der Waals\"}]}",
                "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AnnotationController reader = AppDriver.openLoaded(window, "Radioactive Substances & Radium");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        AppDriver.clickCiteMenu(window, "Copy citation key");
        assertTrue(AppDriver.waitInWindows("Copied citation key [@curieRadium]"));
        assertEquals("[@curieRadium]", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.clickInWindows("Close", false);

        // The key synced with the library counts as saved, whatever the server holds now.
        server.patchDocument(EMAIL, id, "{\"citation_key\":\"curie1903\"}");
        AppDriver.clickCiteMenu(window, "Copy BibTeX");
        assertTrue(AppDriver.waitInWindows("BibTeX copied"));
        assertTrue(!AppDriver.textInWindows().contains("saved yet"));
        assertEquals("@misc{curieRadium,\n  author = {Curie, Marie and van der Waals, Johannes Diderik},\n  title = {Radioactive Substances \\& Radium},\n"
                + "  year = {1903}\n}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.finish(activity);
    }
}
