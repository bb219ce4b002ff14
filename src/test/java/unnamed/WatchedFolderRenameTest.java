package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import servers.DoiServer;

/**
 * A scanned PDF in the watched folder, chosen on Settings' watched-folder page (a paid feature)
 * with the import-and-rename mode and a rename template: the launch import looks its DOI up on
 * the DOI server, renames the file with the template in ASCII, and imports it; a PDF without a DOI
 * keeps its name, its heading taken as the title, on a turned page too; a name that is not ASCII
 * is imported too.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchedFolderRenameTest extends SignedInTest {
    private static final String AUTHORITY = "unnamed.test.folder";
    private static File dir;

    private DoiServer doiServer;

    /**
     * The documents provider of a folder of real files, its document ids being the file names:
     * lists, opens and renames them as DocumentsContract asks.
     */
    public static final class Folder extends FolderProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : dir.list()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(DocumentsContract.Document.COLUMN_MIME_TYPE) ? "application/pdf" : name;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, DocumentsContract.getDocumentId(uri)),
                    ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /** DocumentsContract.renameDocument's call: the document under its new name. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            assertEquals("android:renameDocument", method);
            Uri uri = extras.getParcelable("uri");
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            assertTrue(new File(dir, DocumentsContract.getDocumentId(uri)).renameTo(new File(dir, name)));
            Bundle out = new Bundle();
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, name));
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }
    }

    @Before
    public void setUp() throws Exception {
        doiServer = new DoiServer();
        doiServer.addWork("10.5555/12345678", "journal-article", "Über moderne Algebra", "Mathematische Annalen", 1930,
                List.of("Bartel van der Waerden"));
        doiServer.start(0);
        AppSettings.prefs.edit().putString("doiServerUrl", doiServer.url()).commit();

        dir = Files.createTempDirectory("watched").toFile();
        Files.write(new File(dir, "scan0001.pdf").toPath(), ReaderOpenTest.pdf("Scan 10.5555/12345678"));
        // No DOI: the renamer takes its largest text as the title, which the DOI lookup can't use.
        Files.write(new File(dir, "notes.pdf").toPath(), ReaderOpenTest.pdf("Moderne Algebra"));
        // A name that is not ASCII is uploaded too.
        Files.write(new File(dir, "Körper.pdf").toPath(), ReaderOpenTest.pdf("Zahlkörper"));
        // Nor on a page turned by /Rotate that shows its text upright, its heading read across its lines.
        ReadingModeBlocksTest.pdf(new File(dir, "engine.pdf"), true);
        Robolectric.buildContentProvider(Folder.class).create(AUTHORITY);
        AppSettings.renameAsciiOnly.setValue(true);
    }

    @After
    public void tearDown() {
        doiServer.stop();
    }

    @Test
    public void scanIsRenamedFromItsDoi() throws Exception {
        AppDriver.setPaid(app, false);
        ActivityController<MainActivity> activity =
                AppDriver.openSettings("Library", app.getString(R.string.purchase_feature_watch_folder));
        AppDriver.clickInWindows(app.getString(R.string.settings_watch_folder_rename));
        AppDriver.typeInWindows("{author} {year} {title}");
        assertEquals("import_rename", app.getSharedPreferences("bradania-prefs", 0).getString("bradania.watchFolder.mode", null));
        // The folder is a paid feature: unpaid, "Choose folder" opens the purchase screen, not the picker.
        ShadowActivity picker = Shadows.shadowOf(activity.get());
        AppDriver.clickInWindows(app.getString(R.string.notes_folder_choose));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.purchase_title)));
        assertNull(picker.getNextStartedActivityForResult());
        Paywall.dismiss();
        AppDriver.setPaid(app, true);
        AppDriver.clickInWindows(app.getString(R.string.notes_folder_choose));
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root")));
        AppDriver.leaveSettings(activity);
        AppDriver.finish(activity);

        // The next start's import renames the scan and imports it.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(window, "Waerden 1930 Uber moderne Algebra").contains("Waerden 1930 Uber moderne Algebra"));
        assertEquals(new TreeSet<>(Arrays.asList("Waerden 1930 Uber moderne Algebra.pdf", "notes.pdf", "engine.pdf", "Körper.pdf")),
                new TreeSet<>(Arrays.asList(dir.list())));
        assertEquals(4, server.documentJson(EMAIL).size());
        assertEquals(3, ShadowLog.getLogsForTag("ContosoRename").stream().filter(l -> l.msg.contains("matched=heading")).count());
        AppDriver.finish(activity);
    }
}
