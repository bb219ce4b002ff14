package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.MotionEvent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A sticky note is put on a page of a paper open in the reader: the note tool is armed, a tap on
 * the page stores a sticky note there in the paper's annotation file, the page view draws it, the
 * tool is laid down, and the notes panel writes its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderStickyNoteTest extends SignedInPaidTest {
    @Test
    public void tapWithNoteToolPlacesStickyNote() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        // Arming the tool makes the page view again.
        AppDriver.clickDescribed(window, "Add sticky note");
        for (int i = 0; i < 400 && (!view.placementArmed || view.tiles.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertTrue(view.placementArmed);

        // A tap 100 points into the first page, at its middle height.
        PointF at = AppDriver.firstPageMiddle(view);
        new GestureListener(view).onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y, 0));
        File sidecar = AnnotationFiles.sidecarFor(OpenDocuments.INSTANCE.getReferences().get(0).get().documentFile);
        for (int i = 0; i < 400 && (!AppDriver.fileContains(sidecar, "\"kind\":\"sticky_note\"") || view.annotations.isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            view = AppDriver.find(window, MarginStripView.class);
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"kind\":\"sticky_note\""));
        assertEquals("sticky_note", ((Annotation3) view.annotations.get(0)).kind);
        assertFalse(reader.isPlacementArmed());
        assertFalse(view.placementArmed);

        // The placed note is selected: the notes panel offers its text, which Save keeps in the file.
        AppDriver.clickDescribed(window, "Annotations");
        AppDriver.waitFor(window, "Note");
        AppDriver.type(window, "Note", "Ascending chains");
        AppDriver.click(window, "Save");
        for (int i = 0; i < 200 && !AppDriver.fileContains(sidecar, "Ascending chains"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "\"text\":\"Ascending chains\""));
        AppDriver.finish(activity);
    }
}
