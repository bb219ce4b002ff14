package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A page turned by /Rotate, its crop box away from the origin: a character's box maps onto the
 * drawn page where the character shows (selection, search hits), and a point of it maps back into
 * the box (a long press). On a page whose text runs along the page's y, a word's box is one
 * rectangle, as on any other page. A page whose size is no whole number of points is drawn at its
 * whole points, and its boxes and points map onto the page so drawn. A rect being mapped when the reader closes is mapped to the
 * end, and then the document is let go.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageMappingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void turnedPageMapsCharacterBoxesWhereTheyShow() throws Exception {
        File file = folder.newFile("turned.pdf");
        try (PDDocument document = Loader.loadPDF(ReaderOpenTest.pdf("MILL"))) {
            PDPage page = document.getPage(0);
            page.setCropBox(new PDRectangle(30, 30, 552, 732));
            page.setRotation(90);
            document.save(file);
        }
        PdfPageCache cache = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        RenderParams params = new RenderParams(0, 1f, 0f, 0f, 732, 552);
        Bitmap drawn = (Bitmap) AppDriver.await(c -> cache.getTextSegments(params, false, c));
        RectF box = (RectF) ((List<?>) AppDriver.await(c -> cache.findTextRects(0, new IntRange(0, 0), c))).get(0);
        Rect shown = (Rect) AppDriver.await(c -> cache.mapPageRect(params, box, c));
        int dark = 0;
        for (int x = Math.max(shown.left, 0); x < Math.min(shown.right, drawn.getWidth()); x++) {
            for (int y = Math.max(shown.top, 0); y < Math.min(shown.bottom, drawn.getHeight()); y++) {
                int pixel = drawn.getPixel(x, y);
                if ((pixel >>> 24) > 0x80 && (pixel & 0xff) < 0x40) {
                    dark++;
                }
            }
        }
        assertTrue(shown + " shows no ink", dark > 20);
        PointF back = (PointF) AppDriver.await(c -> cache.renderRegion(params, shown.exactCenterX(), shown.exactCenterY(), c));
        assertTrue(back + " outside " + box, back.x > box.left && back.x < box.right
                && back.y > Math.min(box.top, box.bottom) && back.y < Math.max(box.top, box.bottom));
        cache.close();
    }

    @Test
    public void pageOfFractionalSizeMapsOntoThePageAsDrawn() throws Exception {
        File file = folder.newFile("a4.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(595.276f, 841.89f)));
            document.save(file);
        }
        PdfPageCache cache = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        RenderParams params = new RenderParams(0, 10f, 0f, 0f, 5950, 8410);
        Rect whole = (Rect) AppDriver.await(c -> cache.mapPageRect(params, new RectF(0, 841.89f, 595.276f, 0), c));
        assertEquals(new Rect(0, 0, 5950, 8410), whole);
        PointF corner = (PointF) AppDriver.await(c -> cache.renderRegion(params, 5950, 8410, c));
        assertEquals(595.276f, corner.x, 0.01f);
        assertEquals(0f, corner.y, 0.01f);
        cache.close();
    }

    @Test
    public void wordOnATurnedPageIsOneRectangle() throws Exception {
        File file = ReadingModeBlocksTest.pdf(folder.newFile("engine.pdf"), true);
        PdfPageCache cache = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        String text = (String) AppDriver.await(c -> cache.getPageText(0, c));
        int start = text.indexOf("Analytical");
        assertTrue(text, start >= 0);
        List<?> rects = (List<?>) AppDriver.await(c -> cache.findTextRects(0, new IntRange(start, start + 9), c));
        assertEquals(rects.toString(), 1, rects.size());
        cache.close();
    }

    @Test
    public void rectBeingMappedWhenTheReaderClosesIsMappedToTheEnd() throws Exception {
        File file = ReadingModeBlocksTest.pdf(folder.newFile("engine.pdf"));
        PdfPageCache cache = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        RenderParams params = new RenderParams(0, 1f, 0f, 0f, 612, 792);
        RectF rect = new RectF(72, 700, 200, 680);
        Rect whole = (Rect) AppDriver.await(c -> cache.mapPageRect(params, rect, c));
        CountDownLatch busy = new CountDownLatch(1);
        PdfLoader.executor.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        Object mapped = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            Deferred<?> mapping = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (s, c) -> cache.mapPageRect(params, rect, c));
            // The mapping has read its page's box on the PDF thread; the reader closes before it reads the page's rotation.
            try {
                busy.countDown();
                PdfLoader.executor.submit(() -> { }).get();
                cache.close();
                PdfLoader.executor.submit(() -> { }).get();
            } catch (Exception e) {
                throw AppDriver.<RuntimeException>sneaky(e);
            }
            return mapping.await(continuation);
        });
        assertEquals(whole, mapped);
        // Then the cache lets its pages go.
        PdfLoader.executor.submit(() -> { }).get();
        assertEquals(List.of(), new CacheAction(cache, 0).invoke());
    }
}
