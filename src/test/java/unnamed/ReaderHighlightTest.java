package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A word of a paper open in the reader is highlighted: a long press on it selects it, Highlight in
 * the selection bar stores a highlight of it in the paper's annotation file, and the page view
 * draws it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderHighlightTest extends SignedInPaidTest {
    @Test
    public void longPressedWordIsHighlighted() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.selectFirstWord(view, reader);

        AppDriver.clickInWindows("Highlight");
        File sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
        for (int i = 0; i < 400 && (!AppDriver.fileContains(sidecar, "\"kind\":\"highlight\"") || view.annotations.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"kind\":\"highlight\""));
        assertTrue(AppDriver.fileContains(sidecar, "Idealtheorie"));
        assertTrue(!view.annotations.isEmpty());
        AppDriver.finish(activity);
    }
}
