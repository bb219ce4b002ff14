package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The notes panel of a paper open in the reader: the bookmark button keeps the page in the bookmark
 * file beside the PDF; the server's highlight, synced into the annotation file beside the PDF, is listed in the panel that the notes button opens; a tap on it offers its
 * edits and selects it on the page, a colour swatch recolours it in the annotation file, the delete
 * button deletes it there and drops it from the page's selection,
 * the panel's undo brings it back and its type's filter chip hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderNotesPanelTest extends SignedInPaidTest {
    private static final String TEXT = "ascending chain condition";

    @Test
    public void highlightIsListedRecolouredAndDeleted() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        server.addAnnotation(EMAIL, "{\"document_id\":\"" + id + "\",\"type\":\"highlight\",\"text\":\"" + TEXT + "\","
                + "\"color\":{\"r\":255,\"g\":235,\"b\":59},\"positions\":[{\"page\":1,"
                + "\"top_left\":{\"x\":72,\"y\":700},\"bottom_right\":{\"x\":300,\"y\":712}}]}");

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        AnnotationController reader = null;
        for (int i = 0; i < 400 && (reader == null || reader.getHighlightList().isEmpty()); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertNotNull(reader);
        File sidecar = AnnotationFiles.sidecarFor(reader.documentFile);

        // The bookmark button keeps the page in the paper's bookmark file.
        AppDriver.clickDescribed(window, "Bookmark page");
        File bookmarks = AnnotationFiles.bookmarksFor(reader.documentFile);
        for (int i = 0; i < 200 && !AppDriver.fileContains(bookmarks, "{\"pages\":[0]}"); i++) {
            Thread.sleep(30);
        }
        assertTrue(AppDriver.fileContains(bookmarks, "{\"pages\":[0]}"));

        // The notes button opens the sidebar on its annotations, which list the highlight; the tab is kept for the next start.
        AppDriver.clickDescribed(window, "Annotations");
        assertTrue(reader.isInkArmed());
        assertEquals(SidebarTab.ANNOTATIONS, AppSettings.sidebarTab.getValue());
        assertEquals("ANNOTATIONS", AppSettings.prefs.getString("sidebarTab", null));
        assertTrue(AppDriver.waitFor(window, TEXT).contains(TEXT));

        // A tap on the highlight offers its edits; the second swatch gives it the palette's green.
        AppDriver.click(window, TEXT);
        AppDriver.settle();
        assertEquals(reader.getSelectedId(), reader.pageView.selectedHighlight);
        AppDriver.clickDescribed(window, "Color 2");
        for (int i = 0; i < 200 && annotation(sidecar).getJSONObject("color").getInt("g") != 195; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        JSONObject color = annotation(sidecar).getJSONObject("color");
        assertEquals(139, color.getInt("r"));
        assertEquals(195, color.getInt("g"));
        assertEquals(74, color.getInt("b"));

        // Delete queues the synced highlight's deletion, and the panel drops it.
        AppDriver.clickDescribed(window, "Delete");
        for (int i = 0; i < 200 && !"delete".equals(annotation(sidecar).optString("pendingOp")); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals("delete", annotation(sidecar).optString("pendingOp"));
        assertNull(reader.pageView.selectedHighlight);
        String shown = AppDriver.waitFor(window, "Annotation deleted");
        assertTrue(shown.contains("Annotation deleted"));
        assertTrue(!shown.contains(TEXT));

        // Undo restores it: the file no longer queues its deletion and the panel lists it again.
        AppDriver.click(window, "Undo");
        for (int i = 0; i < 200 && "delete".equals(annotation(sidecar).optString("pendingOp")); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(!"delete".equals(annotation(sidecar).optString("pendingOp")));
        assertTrue(AppDriver.waitFor(window, TEXT).contains(TEXT));

        // The Highlight chip hides the highlights from the panel and the page.
        AppDriver.click(window, "Highlight");
        assertTrue(reader.getEnabledTools().contains("highlight"));
        assertTrue(!AppDriver.waitFor(window, "Sticky notes").contains(TEXT));
        AppDriver.finish(activity);
    }

    /** The one annotation of the annotation file. */
    private static JSONObject annotation(File sidecar) throws Exception {
        String text = new String(Files.readAllBytes(sidecar.toPath()), StandardCharsets.UTF_8);
        return new JSONObject(text).getJSONArray("annotations").getJSONObject(0);
    }
}
