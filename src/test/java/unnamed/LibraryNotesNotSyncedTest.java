package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's "Notes not synced" view lists the papers whose notes wait to be sent: of two papers
 * whose notes synced as they opened, the one then highlighted while the server can't be reached is
 * listed, the other not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryNotesNotSyncedTest extends SignedInPaidTest {
    @Test
    public void paperWithNotesWaitingIsListed() throws Exception {
        addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        addPaper("{\"title\":\"Invariant Variation Problems\",\"year\":1918}", "invariant.pdf", ReaderOpenTest.pdf("Invariante Variationsprobleme"));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        open("Invariant Variation Problems");
        AppDriver.leaveReader(activity, window);
        open("Ideal Theory");
        AppDriver.leaveReader(activity, window);

        server.stop();
        MarginStripView view = open("Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Highlight");
        File sidecar = AnnotationFiles.sidecarFor(reader.documentFile);
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "\"kind\":\"highlight\""); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        AppDriver.leaveReader(activity, window);

        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Notes not synced");
        String listed = AppDriver.waitFor(window, "Ideal Theory");
        assertTrue(listed, listed.contains("Ideal Theory"));
        assertFalse(listed, listed.contains("Invariant Variation Problems"));
        AppDriver.finish(activity);
    }

    /** Opens the library's paper titled title once its notes have synced or failed to; its page view. */
    private MarginStripView open(String title) throws Exception {
        MarginStripView view = AppDriver.openInReader(window, title);
        for (int i = 0; i < 60; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        return view;
    }
}
