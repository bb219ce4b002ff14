package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Paper cards" in the library's menu opens the batch export screen that exports the papers'
 * stored cards as one zip; without the on-device model it asks at once whether to export them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPaperCardsExportTest extends SignedInPaidTest {
    @Test
    public void paperCardsOfTheLibraryAreExported() throws Exception {
        ActivityController<MainActivity> activity = LibraryFigureExportTest.openBatchScreen(this, "Paper cards");
        File card = CardIndexes.forContext(app).store.fileFor(new org.json.JSONObject(server.documentJson(EMAIL).get(0)).getString("id"));
        card.getParentFile().mkdirs();
        java.nio.file.Files.writeString(card.toPath(), "The engine weaves algebraic patterns.");
        assertTrue(AppDriver.waitInWindows("Make a short summary card"));
        AppDriver.clickInWindows("Export notes");
        try (ZipFile archive = new ZipFile(LibraryFigureExportTest.exported("paper-cards"))) {
            assertNotNull(archive.getEntry(card.getName()));
        }
        AppDriver.finish(activity);
    }
}
