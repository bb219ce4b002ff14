package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.graphics.PointF;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Handwriting in the reader: a stroke drawn on a page is kept in the ink sidecar and the page's
 * ink goes through the handwriting index (the models made ready, the recognizer stand-in reading
 * no text, so nothing is stored), and a handwriting search of the paper runs and finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderHandwritingTest extends SignedInPaidTest {
    @Test
    public void drawnStrokeIsIndexedAndSearched() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;
        Context context = RuntimeEnvironment.getApplication();
        // A row left from ink on page 6, which has none now: the index update of the paper drops it.
        SearchDataSource search = new SearchDataSource(context);
        search.database.getWritableDatabase().execSQL(
                "INSERT INTO ink_pages(path, variant, pageKey, stamp, signature) VALUES(?, 'pdf', 5, 'old', 'old')",
                new Object[] {reader.documentFile.getAbsolutePath()});

        // A paid reader opens with the pen armed; a stroke across the first page.
        view = AppDriver.waitForView(window, true, false);
        PointF at = AppDriver.firstPageMiddle(view);
        AppDriver.swipe(view, at.x, at.y, at.x + 80, at.y + 10);

        // The index is brought up to date a few seconds after the stroke is kept; the stand-in
        // recognizer reads no text, so no row is written for the stroke's page.
        for (int i = 0; i < 400 && rows(search) != 0; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "pageIndex"));
        assertTrue(PdfInkIndexer.INSTANCE.getReady());
        assertEquals(0, rows(search));

        List<?> hits = (List<?>) AppDriver.await(c ->
                new HandwritingRefresher(context, reader.documentFile, 1).refresh("Noether", c));
        assertTrue(hits.isEmpty());
        AppDriver.finish(activity);
    }

    private static long rows(SearchDataSource search) {
        return DatabaseUtils.queryNumEntries(search.database.getReadableDatabase(), "ink_pages");
    }
}
