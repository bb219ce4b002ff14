package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.export.NotesExport;
import java.io.File;
import java.io.FileNotFoundException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The notes of a paper open in the reader are exported: after a word is highlighted, Markdown in
 * the reader's export menu writes the paper's notes file, its highlight under its page, and HTML
 * names the highlight's page by its label; with a
 * notes folder picked in the settings and notes exported automatically, "send notes" writes it
 * into the folder's "Mendeley Notes" folder, under the paper's citation key.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderNotesExportTest extends SignedInPaidTest {
    private static final String AUTHORITY = "unnamed.test.notes";
    private static File dir;

    /**
     * The documents provider of a folder of real files, its document ids being paths under dir:
     * lists, makes, opens and writes them as DocumentsContract asks.
     */
    public static final class NotesFolder extends FolderProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String parent = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : new File(dir, parent).list()) {
                cursor.addRow(new Object[]{parent + "/" + name, name});
            }
            return cursor;
        }

        /** DocumentsContract.createDocument's call: the new document or folder's uri. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Uri parent = extras.getParcelable("uri");
            String id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            File file = new File(dir, id);
            try {
                assertTrue(DocumentsContract.Document.MIME_TYPE_DIR.equals(extras.getString(DocumentsContract.Document.COLUMN_MIME_TYPE))
                        ? file.mkdir() : file.createNewFile());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            Bundle out = new Bundle();
            out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id));
            return out;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void highlightIsExportedAsMarkdownAndHtml() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        highlightFirstWord(window);

        AppDriver.clickDescribed(window, "Export notes");
        AppDriver.clickInWindows("Markdown");
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File notes = null;
        for (int i = 0; i < 400 && notes == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = dir.listFiles((d, name) -> name.endsWith("-notes.md"));
            notes = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(notes);
        assertTrue(AppDriver.fileContains(notes, "## p.1"));
        assertTrue(AppDriver.fileContains(notes, "- ==Idealtheorie"));

        // HTML names each highlight's page by the PDF's page label.
        AppDriver.clickDescribed(window, "Export notes");
        AppDriver.clickInWindows("HTML");
        File html = new File(dir, notes.getName().replace("-notes.md", "-notes.html"));
        for (int i = 0; i < 400 && !html.exists(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(html, "</span> (1)</p>"));
        AppDriver.finish(activity);
    }

    @Test
    public void sendNotesWritesIntoTheNotesFolder() throws Exception {
        dir = java.nio.file.Files.createTempDirectory("notes").toFile();
        new File(dir, "root").mkdir();
        Robolectric.buildContentProvider(NotesFolder.class).create(AUTHORITY);
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Ideal Theory", "Notes folder");
        AppDriver.clickInWindows("Choose folder");
        // The system folder picker answers with the folder's tree.
        ShadowActivity picker = Shadows.shadowOf(activity.get());
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root")));
        AppDriver.clickInWindows("Export notes automatically");
        View window = AppDriver.leaveSettings(activity);

        highlightFirstWord(window);
        AppDriver.clickDescribed(window, "Export notes");
        AppDriver.clickInWindows("Send notes to your notes folder");
        File folder = new File(dir, "root/Mendeley Notes");
        File notes = null;
        for (int i = 0; i < 400 && (notes == null || notes.length() == 0); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = folder.listFiles((d, name) -> name.endsWith(".md"));
            notes = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(notes);
        assertTrue(AppDriver.fileContains(notes, "- ==Idealtheorie"));
        // The paper's citation key, as the library holds the paper.
        assertTrue(AppDriver.fileContains(notes, "[@"));
        AppDriver.finish(activity);
    }

    /** Forgets the notes folder and the automatic export, which outlive the test in static fields. */
    @After
    public void forgetNotesFolder() {
        NotesExport.forget(app);
        NotesExporter.INSTANCE.setAutoExport(false);
    }

    /** Opens "Ideal Theory" in the reader and highlights the first word of its first page. */
    private static void highlightFirstWord(View window) throws Exception {
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Highlight");
        for (int i = 0; i < 400 && reader.getHighlightList().isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
    }
}
