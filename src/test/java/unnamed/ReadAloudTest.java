package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * A word selected on the page is read aloud at the speed chosen in Settings: Read aloud in the
 * selection bar opens the read-aloud bar, the text-to-speech engine makes the word's sound at that
 * rate, it plays, the bar's play/pause button pauses and resumes it, and at its end the bar closes
 * and the engine is shut down;
 * a reading closed before its sound is made stays silent. The screen stays on while a reading is
 * open, and not once the reader is left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadAloudTest extends SignedInPaidTest {
    @Test
    public void selectedWordIsReadAloud() throws Exception {
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Ideal Theory", app.getString(R.string.faq_group_reading));
        AppDriver.clickInWindows(PaperIconsKt.formatZoom(1.5f));
        View window = AppDriver.leaveSettings(activity);
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();

        AppDriver.selectFirstWord(view, reader);

        AppDriver.clickInWindows("Read aloud");
        TextToSpeech speech = newSpeech(null);
        assertNotNull(speech);
        // The engine is ready and makes each sound file it is asked for: the word's sound is made
        // and played, and the bar shows the word.
        shadowOf(speech).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.settle();
        assertEquals("Idealtheorie", shadowOf(speech).getLastSynthesizeToFileText());
        // At the speed chosen in Settings: the engine keeps the rate in hundredths.
        assertEquals(150, ReflectionHelpers.<android.os.Bundle>getField(speech, "mParams").getInt("rate"));
        assertTrue(AppDriver.waitInWindows("Idealtheorie"));
        // The bar's play/pause button pauses the reading and plays on from the word.
        AppDriver.clickInWindows("Pause", true);
        AppDriver.clickInWindows("Resume", true);

        // Played to its end, the reading is over and the bar closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int i = 0; i < 200 && reader.annotationSession.current.getValue() != null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertNull(reader.annotationSession.current.getValue());
        // The closed bar's player lets its engine go.
        AppDriver.settle();
        assertTrue(shadowOf(speech).isShutdown());

        // Closed while the engine still starts, the reading makes and plays no sound.
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Read aloud");
        speech = newSpeech(speech);
        // The bar's own close button stands at the top of the screen's semantics, beside the bar.
        androidx.compose.ui.semantics.SemanticsNode screen = AppDriver.find(window, androidx.compose.ui.platform.ViewRootForTest.class)
                .getSemanticsOwner().getRootSemanticsNode();
        for (androidx.compose.ui.semantics.SemanticsNode child : screen.getChildren()) {
            if (AppDriver.findDescribed(child, app.getString(R.string.common_close)) == child) {
                ((kotlin.jvm.functions.Function0<?>) child.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
            }
        }
        AppDriver.settle();
        assertNull(reader.annotationSession.current.getValue());
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        AppDriver.settle();
        assertNull(shadowOf(speech).getLastSynthesizeToFileText());

        // A reading keeps the screen on; once the reader is left, the screen may go off again.
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Read aloud");
        View compose = (View) AppDriver.find(window, androidx.compose.ui.platform.ViewRootForTest.class);
        assertTrue(compose.getKeepScreenOn());
        AppDriver.leaveReader(activity, window);
        assertNull(AppDriver.find(window, MarginStripView.class));
        assertFalse(compose.getKeepScreenOn());
        AppDriver.finish(activity);
    }

    /** The speech engine the app makes after before, once it is made (before itself after a while). */
    private static TextToSpeech newSpeech(TextToSpeech before) throws Exception {
        TextToSpeech speech = before;
        for (int i = 0; i < 200 && (speech = ShadowTextToSpeech.getLastTextToSpeechInstance()) == before; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        return speech;
    }
}
