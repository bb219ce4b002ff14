/*
 * Runs the LaTeX item of the reader's cite menu on a signed-in paid account. A paper with metadata
 * and a PDF is added, then opened in the reader, and the item is clicked. The test then polls the
 * app's files folder for the JSON payload and checks its cite key, cite command and BibTeX. Last,
 * it checks the editor's library file and the intent that launches the editor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;

/**
 * The reader's cite menu, LaTeX: the paper's citation goes into the LaTeX editor's inbox under its
 * citation key, with its BibTeX, and the editor is opened.
 */
@RunWith(RobolectricTestRunner.class)
public class LatexSendTest extends SignedInPaidTest {
    @Test
    public void citeMenuSendsCitationToLatexEditor() throws Exception {
        // The expected key curie1903radioactive joins this metadata lower-cased: the author's last
        // name, the year, and the title's first word.
        String id = addPaper("{\"title\":\"Radioactive Substances\",\"year\":1903,"
                + "\"authors\":[{\"first_name\":\"Marie\",\"last_name\":\"Curie\"}]}",
                "radio.pdf", ReaderOpenTest.pdf("Recherches sur les substances radioactives"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AnnotationController reader = AppDriver.openLoaded(window, "Radioactive Substances");

        AppDriver.clickCiteMenu(window, "LaTeX");
        File inbox = new File(RuntimeEnvironment.getApplication().getFilesDir(), "family-latex/inbox");
        File[] sent = null;
        // The payload is written asynchronously. This polls up to 200 rounds of 30 ms, about 6 s,
        // letting pending app work run each round, until a .json file shows up.
        for (int i = 0; i < 200 && (sent == null || sent.length == 0); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            sent = inbox.listFiles((dir, name) -> name.endsWith(".json"));
        }
        assertNotNull(sent);
        // Exactly one payload is expected for the single click.
        assertEquals(1, sent.length);
        JSONObject payload = new JSONObject(new String(Files.readAllBytes(sent[0].toPath()), StandardCharsets.UTF_8));
        assertEquals("curie1903radioactive", payload.getString("citeKey"));
        assertEquals("\\cite{curie1903radioactive}", payload.getJSONObject("entry").getString("cite"));
        assertTrue(payload.getJSONObject("entry").getString("bibtex").startsWith("@misc{curie1903radioactive,"));
        // The editor's library file holds the saved library (ContextCoroutine kind 1).
        File library = new File(RuntimeEnvironment.getApplication().getFilesDir(), "family-latex/library-mendeley.json");
        assertTrue(AppDriver.fileContains(library, "curie1903radioactive"));

        // This takes the next intent the application started; it must name the editor's package
        // and its inbox URI.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.example.latex", opened.getPackage());
        assertEquals("example-latex://inbox", opened.getDataString());
        AppDriver.finish(activity);
    }
}
