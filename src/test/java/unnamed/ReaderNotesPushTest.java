package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A paper opened in the reader puts its notes section into the document's notes on the server,
 * after the user's own notes; a later sync puts the section in place of the one it put there.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderNotesPushTest extends SignedInPaidTest {
    @Test
    public void openedPaperPushesItsNotesSection() throws Exception {
        String id = addPaper("{\"title\":\"Ideal Theory\",\"year\":1921,\"notes\":\"<p>My own remarks</p>\"}",
                "ideal.pdf", ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        server.addAnnotation(EMAIL, highlight(id, "ascending chain condition", 700));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        String notes = waitForNotes("ascending chain condition");
        assertTrue(notes, notes.startsWith("<p>My own remarks</p><p><small>Bradania notes</small></p><h1>Ideal Theory</h1>"));

        // A second highlight on the server comes down with the next sync, and the section is rewritten.
        server.addAnnotation(EMAIL, highlight(id, "primary decomposition", 600));
        OpenDocuments.INSTANCE.getLastOpened().dispatchAction(EditMode.MANUAL);
        notes = waitForNotes("primary decomposition");
        assertEquals(notes, 1, notes.split("Bradania notes", -1).length - 1);
        assertTrue(notes, notes.startsWith("<p>My own remarks</p>") && notes.contains("ascending chain condition"));
        AppDriver.finish(activity);
    }

    /** A yellow highlight of text on the first page of the document id, at height y. */
    private static String highlight(String id, String text, int y) {
        return "{\"document_id\":\"" + id + "\",\"type\":\"highlight\",\"text\":\"" + text + "\","
                + "\"color\":{\"r\":255,\"g\":235,\"b\":59},\"positions\":[{\"page\":1,"
                + "\"top_left\":{\"x\":72,\"y\":" + y + "},\"bottom_right\":{\"x\":300,\"y\":" + (y + 12) + "}}]}";
    }

    /** The notes of the user's one document once they hold text, or as they stand after a while. */
    private String waitForNotes(String text) throws Exception {
        String notes = "";
        for (int i = 0; i < 400 && !notes.contains(text); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            notes = new JSONObject(server.documentJson(EMAIL).get(0)).optString("notes");
        }
        return notes;
    }
}
