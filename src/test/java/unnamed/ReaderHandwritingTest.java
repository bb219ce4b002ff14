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
import servers.InkRecognitionServer;

/**
 * Handwriting in the reader: a stroke drawn on a page is kept in the ink sidecar and the page's
 * ink goes through the handwriting index (the models made ready; the ML Kit stand-in reads no text,
 * so InkRecognizer has the recognition server stand-in read the stroke: a flat line reads "-"), the
 * reading is stored for the page, and a handwriting search finds the page by that reading and
 * nothing for other text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderHandwritingTest extends SignedInPaidTest {
    @Test
    public void drawnStrokeIsIndexedAndSearched() throws Exception {
        InkRecognitionServer recognition = new InkRecognitionServer();
        recognition.start(0);
        AppSettings.prefs.edit().putString("inkRecognitionServerUrl", recognition.url()).commit();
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

        // The index is brought up to date a few seconds after the stroke is kept: the old row goes
        // and the stroke's page gets the server's reading.
        for (int i = 0; i < 400 && !"-".equals(firstPageText(search, reader)); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "pageIndex"));
        assertTrue(PdfInkIndexer.INSTANCE.getReady());
        assertEquals(1, rows(search));
        assertEquals("-", firstPageText(search, reader));
        assertTrue(recognition.recognized() >= 1);

        List<?> hits = (List<?>) AppDriver.await(c ->
                new HandwritingRefresher(context, reader.documentFile, 1).refresh("Noether", c));
        assertTrue(hits.isEmpty());
        // A search for the server's reading finds the stroke's page, with the reading as its snippet.
        List<?> found = (List<?>) AppDriver.await(c ->
                new HandwritingRefresher(context, reader.documentFile, 1).refresh("-", c));
        assertEquals(1, found.size());
        assertEquals("-", ((InkPageHit) found.get(0)).snippet);
        AppDriver.finish(activity);
        recognition.stop();
    }

    /** The text stored for the first page of the reader's paper, or null. */
    private static String firstPageText(SearchDataSource search, AnnotationController reader) {
        try (android.database.Cursor c = search.database.getReadableDatabase().rawQuery(
                "SELECT text FROM ink_pages WHERE path = ? AND pageKey = 0",
                new String[] {reader.documentFile.getAbsolutePath()})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static long rows(SearchDataSource search) {
        return DatabaseUtils.queryNumEntries(search.database.getReadableDatabase(), "ink_pages");
    }
}
