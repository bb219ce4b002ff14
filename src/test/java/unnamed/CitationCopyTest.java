package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reader's cite menu: Copy citation key puts the paper's generated key, in the default
 * (Pandoc) key form, on the clipboard and confirms it; Copy BibTeX puts its BibTeX entry there under that key.
 * The LaTeX form picked on the settings' Citations page is the one the cite menu copies, and the
 * page's ASCII-only switch for renamed files is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationCopyTest extends SignedInPaidTest {
    @Test
    public void citeMenuCopiesKeyAndBibtex() throws Exception {
        String id = addPaper("{\"title\":\"Radioactive Substances\",\"year\":1903,"
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"}]}",
                "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AnnotationController reader = AppDriver.openLoaded(window, "Radioactive Substances");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        AppDriver.clickInWindows("Cite", true);
        AppDriver.clickInWindows("Copy citation key", false);
        assertTrue(AppDriver.waitInWindows("Copied citation key [@curie1903radioactive]"));
        assertEquals("[@curie1903radioactive]", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.clickInWindows("Close", false);

        AppDriver.clickInWindows("Cite", true);
        AppDriver.clickInWindows("Copy BibTeX", false);
        assertTrue(AppDriver.waitInWindows("BibTeX copied"));
        assertEquals("@misc{curie1903radioactive,\n  author = {Curie, Marie},\n  title = {Radioactive Substances},\n"
                + "  year = {1903}\n}", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.finish(activity);
    }

    @Test
    public void citationsSettingsSetKeyFormAndAsciiOnly() throws Exception {
        addPaper("{\"title\":\"Radioactive Substances\",\"year\":1903,"
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"}]}",
                "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Radioactive Substances");
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Settings");
        AppDriver.clickInWindows("Citations");
        AppDriver.clickInWindows("\\cite{key}");
        AppDriver.clickInWindows("Use only ASCII letters in file names");
        assertTrue(AppSettings.renameAsciiOnly.getValue());
        assertTrue(app.getSharedPreferences("bradania-prefs", 0).getBoolean("bradania.rename.asciiOnly", false));
        for (int i = 0; i < 3 && AppDriver.roots().size() > 1; i++) {
            AppDriver.clickInWindows("Back", true);
        }

        AppDriver.openLoaded(window, "Radioactive Substances");
        AppDriver.clickInWindows("Cite", true);
        AppDriver.clickInWindows("Copy citation key", false);
        assertTrue(AppDriver.waitInWindows("Copied citation key \\cite{curie1903radioactive}"));
        assertEquals("\\cite{curie1903radioactive}", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.finish(activity);
    }

    /**
     * Puts back the default key form and ASCII-only setting, which outlive the test in AppSettings,
     * and lets Compose take the change in before the main looper is reset.
     */
    @After
    public void resetCitationSettings() {
        AppSettings.citationKeyForm.setValue(CitationKeyForm.PANDOC);
        AppSettings.renameAsciiOnly.setValue(false);
        AppDriver.settle();
    }
}
