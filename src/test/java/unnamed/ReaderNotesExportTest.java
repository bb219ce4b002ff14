package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notes of a paper open in the reader are exported: after a word is highlighted, Markdown in
 * the reader's export menu writes the paper's notes file, its highlight under its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderNotesExportTest extends SignedInPaidTest {
    @Test
    public void highlightIsExportedAsMarkdown() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Highlight");
        for (int i = 0; i < 400 && reader.getHighlightList().isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }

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
        AppDriver.finish(activity);
    }
}
