/*
 * Checks the settings' Citations page. Choosing the LaTeX key form there changes what Copy
 * citation key in the reader copies. Turning on ASCII-only file names is kept both in AppSettings
 * and in the stored preferences. The settings are left before the paper is opened and its key
 * copied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings' Citations page: the LaTeX key form picked there is the one the reader's cite menu
 * copies, and the page's ASCII-only switch for renamed files is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CitationSettingsTest extends SignedInPaidTest {
    @Test
    public void citationsSettingsSetKeyFormAndAsciiOnly() throws Exception {
        addPaper("{\"title\":\"Radioactive Substances\",\"year\":1903,"
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"}]}",
                "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Radioactive Substances", "Citations");
        // The key form is picked by its label, the LaTeX form of the citation command.
        AppDriver.clickInWindows("\\cite{key}");
        AppDriver.clickInWindows("Use only ASCII letters in file names");
        assertTrue(AppSettings.renameAsciiOnly.getValue());
        // The switch is read back from the "bradania-prefs" file under
        // "bradania.rename.asciiOnly", so it is stored and not just held in memory.
        assertTrue(app.getSharedPreferences("bradania-prefs", 0).getBoolean("bradania.rename.asciiOnly", false));
        // leaveSettings gives the main window, in which the paper is then opened.
        View window = AppDriver.leaveSettings(activity);

        AppDriver.openLoaded(window, "Radioactive Substances");
        AppDriver.clickCiteMenu(window, "Copy citation key");
        // The paper has no citation_key, so the key is built from the data: Curie, 1903 and the
        // title's first word give curie1903radioactive.
        assertTrue(AppDriver.waitInWindows("Copied citation key \\cite{curie1903radioactive}"));
        assertEquals("\\cite{curie1903radioactive}", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        AppDriver.finish(activity);
    }
}
