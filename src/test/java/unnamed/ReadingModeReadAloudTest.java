/*
 * Tests read-aloud in reading mode against Robolectric's text-to-speech shadow. The generated
 * first page is one long sentence, and SECOND sits alone on page two. The test starts reading
 * aloud, fakes a successful engine start and synthesis, and then advances the main looper one
 * simulated second at a time. It stops once SECOND occurs at two places in the screen text: the
 * sentence being read and its paragraph brought into view in the list.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Reading aloud in reading mode, started from the bottom bar, reads the first paragraph and then
 * the next one, out of view below it, which the list brings into view as its sentence is read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingModeReadAloudTest extends SignedInPaidTest {
    /**
     * The first page's paragraph opens with these words and goes on for forty more lines, so
     * SECOND starts out of view.
     */
    private static final String FIRST = "The ring of integers is the first example";
    private static final String SECOND = "Every ideal is a product of prime ideals.";

    @Test
    public void readingAloudKeepsTheSentenceInView() throws Exception {
        addIdealTheory(pdf());

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.openInReader(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "Reading mode");
        String shown = AppDriver.waitFor(window, FIRST);
        // If SECOND were already on screen, the later check could pass without any scrolling at
        // all.
        assertFalse(shown, shown.contains(SECOND));

        AppDriver.clickDescribed(window, "Read aloud");
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(speech);
        // The synthesis result is set before onInit, so the synthesis the app starts once the
        // engine is ready already has SUCCESS to report.
        shadowOf(speech).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The first paragraph's sentence plays to its end, and the second paragraph's follows: the
        // screen shows the sentence being read, and the list brings its paragraph into view.
        for (int i = 0; i < 100 && shown.indexOf(SECOND) == shown.lastIndexOf(SECOND); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppDriver.settle();
            shown = AppDriver.screenText(window);
        }
        // The first clause rules out -1 == -1. The second needs two different offsets, for example
        // 120 and 480.
        assertTrue(shown, shown.indexOf(SECOND) >= 0 && shown.indexOf(SECOND) != shown.lastIndexOf(SECOND));
        AppDriver.finish(activity);
    }

    /** Two letter-size pages: a paragraph of one long sentence opening with FIRST, then SECOND. */
    private static byte[] pdf() throws Exception {
        try (PDDocument document = new PDDocument()) {
            for (int number = 0; number < 2; number++) {
                PDPage page = new PDPage(PDRectangle.LETTER);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 11);
                    content.setLeading(14);
                    content.newLineAtOffset(72, 700);
                    // Page index 1 carries only SECOND, and page 0 carries the long paragraph.
                    if (number == 1) {
                        content.showText(SECOND);
                    } else {
                        content.showText(FIRST + ",");
                        // Forty continuation lines at 14-point leading go 560 points below y=700,
                        // down to y=140, which is still on the 792-point letter page. Only the
                        // last line ends with a full stop, so the paragraph stays one sentence.
                        for (int line = 0; line < 40; line++) {
                            content.newLine();
                            content.showText("with its ideals and their residue classes studied line by line, " + (line == 39 ? "to the end." : "and"));
                        }
                    }
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
