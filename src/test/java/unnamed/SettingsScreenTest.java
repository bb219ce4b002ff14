package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.export.NotesExport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The settings screen is reached from the library's menu: its pen page's first switch turns
 * stylus-only ink on, a stylus button choice sets what the button does and "Search handwriting"
 * switches handwriting search off, in AppSettings and in the stored preferences; its notes folder
 * page's "Stop using folder" forgets a picked folder and gives up the access kept to it; with
 * "Use ink" switched off, a paid reader opens a paper with the pen laid down and its ink hidden;
 * its privacy page's "Send diagnostics" offers the diagnostics zip to the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsScreenTest extends SignedInTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> activity;
    private View window;

    /** Starts the app on the library, once it shows "Ideal Theory". */
    private void openLibrary() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
    }

    /** Opens the settings from the library's menu, on page. */
    private void openSettings(String page) throws Exception {
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Settings");
        AppDriver.clickInWindows(page);
    }

    /** Ends the activity and puts back the settings that the tests change, which AppSettings keeps. */
    @After
    public void tearDown() {
        if (activity != null) {
            AppDriver.finish(activity);
        }
        AppSettings.stylusOnlyInk.setValue(false);
        AppSettings.stylusButton.setValue(StylusButton.TOGGLE_ERASER);
        AppSettings.handwritingSearchEnabled.setValue(true);
        AppSettings.inkEnabled.setValue(true);
        AppDriver.settle();
    }

    @Test
    public void stylusOnlySwitchIsStored() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        openLibrary();
        openSettings("Pen");
        SemanticsNode toggle = null;
        for (ViewRootForTest root : AppDriver.roots()) {
            SemanticsNode found = firstToggle(root.getSemanticsOwner().getRootSemanticsNode());
            toggle = found != null ? found : toggle;
        }
        assertNotNull("a switch on the pen page", toggle);
        ((kotlin.jvm.functions.Function0<?>) toggle.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        AppDriver.settle();
        assertTrue(AppSettings.stylusOnlyInk());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getBoolean("stylusOnlyInk", false));
        AppDriver.clickInWindows("Go back to the last tool");
        assertEquals(StylusButton.PREVIOUS_TOOL, AppSettings.stylusButton.getValue());
        assertEquals("PREVIOUS_TOOL", RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getString("stylusButton", null));
        assertTrue(AppSettings.handwritingSearchEnabled());
        AppDriver.clickInWindows("Search handwriting");
        assertFalse(AppSettings.handwritingSearchEnabled());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0).getBoolean("scholar.handwritingSearchEnabled", true));
    }

    @Test
    public void stopUsingFolderForgetsNotesFolder() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        openLibrary();
        android.app.Application app = RuntimeEnvironment.getApplication();
        NotesExport.handle(app, android.net.Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ANotes"));
        assertFalse(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        openSettings("Notes folder");
        AppDriver.clickInWindows("Stop using folder");
        AppDriver.settle();
        assertFalse(NotesExport.isConfigured());
        assertNull(app.getSharedPreferences("bradania-prefs", 0).getString("bradania.notesFolder.uri", null));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertTrue(AppDriver.waitInWindows("Choose folder"));
    }

    @Test
    public void inkOffOpensPaperWithPenDown() throws Exception {
        AppDriver.setPaid(app, true);
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        openLibrary();
        openSettings("Pen");
        AppDriver.clickInWindows("Use ink");
        for (int i = 0; i < 3 && AppDriver.roots().size() > 1; i++) {
            AppDriver.clickInWindows("Back", true);
        }
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        assertFalse(view.getPenArmed());
        assertFalse(OpenDocuments.INSTANCE.getLastOpened().isInkEnabled());
    }

    @Test
    public void sendDiagnosticsSharesZip() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        openLibrary();
        openSettings("Privacy");
        AppDriver.clickInWindows(app.getString(R.string.whatsnew_diagnostics_send_title));
        Intent chooser = null;
        for (int i = 0; i < 300 && chooser == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        Set<String> names = new HashSet<>();
        try (ZipInputStream zip = new ZipInputStream(app.getContentResolver().openInputStream(uri))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        assertTrue(names.toString(), names.contains("device.json") && names.contains("preferences.json"));
    }

    /** The first node with a switch state under node. */
    private static SemanticsNode firstToggle(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = firstToggle(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
