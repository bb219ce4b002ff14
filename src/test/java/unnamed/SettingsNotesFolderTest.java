/*
 * Checks the notes-folder page. NotesExport.handle is given a tree URI, which must leave a
 * persisted URI permission. "Stop using folder" must then clear the configured state, the stored
 * preference and the permission, and bring back "Choose folder". Automatic export is then turned
 * on, and the app is restarted in place to see whether the switch holds.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.export.NotesExport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings' notes folder page: "Stop using folder" forgets a picked folder and gives up the access
 * kept to it; "Export notes automatically" stays on after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsNotesFolderTest extends SignedInTest {
    @Test
    public void stopUsingFolderForgetsNotesFolder() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        // The tree URI comes from the external storage documents provider, as a picked folder
        // would.
        NotesExport.handle(app, Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ANotes"));
        assertFalse(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", "Notes folder");
        AppDriver.clickInWindows("Stop using folder");
        AppDriver.settle();
        // Three separate places are checked: the exporter's state, the stored URI preference and
        // the content resolver's persisted permissions.
        assertFalse(NotesExport.isConfigured());
        assertNull(app.getSharedPreferences("bradania-prefs", 0).getString("bradania.notesFolder.uri", null));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertTrue(AppDriver.waitInWindows("Choose folder"));
        // "Export notes automatically" is kept for the next start.
        AppDriver.clickInWindows(app.getString(R.string.settings_notes_auto_export));
        AppDriver.finish(activity);
        // The in-memory flag and the cached prefs are cleared before onCreate, so a true
        // afterwards can only have been read back from storage.
        NotesExporter.INSTANCE.setAutoExport(false);
        AppSettings.prefs = null;
        app.onCreate();
        assertTrue(NotesExporter.INSTANCE.getAutoExport());
    }
}
