package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import servers.InkRecognitionServer;

/**
 * Handwriting in the reader's search: a stroke drawn on the first page is indexed with the
 * recognition server's reading ("-"), and the search panel's query for that reading boxes the
 * stroke's line on the page view; a query it does not find clears the box.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderInkSearchTest extends SignedInPaidTest {
    @Test
    public void searchBoxesHandwriting() throws Exception {
        InkRecognitionServer recognition = new InkRecognitionServer();
        recognition.start(0);
        AppSettings.prefs.edit().putString("inkRecognitionServerUrl", recognition.url()).commit();
        openIdealTheory();
        MarginStripView view = AppDriver.waitForView(window, true, false);
        PointF at = AppDriver.firstPageMiddle(view);
        AppDriver.swipe(view, at.x, at.y, at.x + 80, at.y + 10);
        // The index takes in the stroke's page a few seconds after it is kept.
        String path = OpenDocuments.INSTANCE.getLastOpened().documentFile.getAbsolutePath();
        for (int i = 0; i < 400 && new SearchDataSource(app).search("-", path).isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }

        AppDriver.clickDescribed(window, "Search");
        AppDriver.type(window, "", "-");
        for (int i = 0; i < 200 && view.inkSearchHits.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, view.inkSearchHits.size());
        Rect box = (Rect) view.inkSearchHits.get(0);
        // The box covers the stroke where it was drawn.
        assertTrue(box.toString(), box.contains((int) at.x + 1, (int) at.y + 1) && box.contains((int) at.x + 79, (int) at.y + 9));

        AppDriver.type(window, "", "Noether");
        for (int i = 0; i < 200 && !view.inkSearchHits.isEmpty(); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(view.inkSearchHits.isEmpty());
        AppDriver.finish(activity);
        recognition.stop();
    }
}
