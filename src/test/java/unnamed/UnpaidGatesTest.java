package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The paid features' gates as an unpaid user meets them, on a paper the free allowance has
 * fetched: the controls that run the feature for a paid user (ThemeColumnOpenTest,
 * ReaderReadingModeTest, LibraryFigureExportTest, ReaderInkExportTest) leave it undone. The
 * purchase screen lists "Export your notes" as free, so the notes and archive exports have no gate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnpaidGatesTest extends SignedInTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> activity;
    private View window;

    /** Unpaid, with "Ideal Theory" in the free allowance, so that it opens in the reader. */
    @Before
    public void unpaid() throws Exception {
        AppDriver.setPaid(app, false);
        String id = addIdealTheory(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"));
        app.getSharedPreferences("purchase_allowance", 0).edit()
                .putString("scholar.purchase.freeFetchedDocumentIDs", "[\"" + id + "\"]").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        AppDriver.finish(activity);
        AppSettings.readerThemeColumnVisible.setValue(null);
    }

    /** The Research themes button shows the column's prompt in place of the column (ThemeColumnController.kt:244). */
    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    public void themesButtonShowsThePromptNotTheColumn() throws Exception {
        AppDriver.openLoaded(window, "Ideal Theory");
        AppDriver.clickInWindows(app.getString(R.string.themes_menu), true);
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.family_open)));
        assertNull(AppSettings.readerThemeColumnVisible.getValue());
    }

    /** The reader's toolbar has no Reading mode button (ReaderPanes.kt:149). */
    @Test
    public void readingModeButtonIsNotShown() throws Exception {
        AppDriver.openInReader(window, "Ideal Theory");
        assertTrue(AppDriver.describedInWindows(app.getString(R.string.library_try_card_export)));
        assertFalse(AppDriver.describedInWindows(app.getString(R.string.purchase_feature_reading_mode)));
        assertFalse(OpenDocuments.INSTANCE.getLastOpened().isReadingMode());
    }

    /** The figures batch export starts no job and writes no zip (DispatchedAction.java:473, ExportGate.allows). */
    @Test
    public void figuresBatchExportDoesNotRun() throws Exception {
        AppDriver.openInReader(window, "Ideal Theory");
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "More options");
        String title = app.getString(R.string.extract_index_title);
        AppDriver.clickInWindows(title);
        AppDriver.clickInWindows(title);
        AppDriver.settle();
        assertNull(ImportRegistries.forKind(BatchKind.FIGURES).statusFlow.getValue());
        assertEquals(0, files(new File(app.getCacheDir(), "export"), ".zip"));
    }

    /** Export with ink, after a stroke, saves no inked copy (InkExportController.java:52, ExportGate). */
    @Test
    public void inkExportDoesNotRun() throws Exception {
        MarginStripView view = AppDriver.openInReader(window, "Ideal Theory");
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;
        AppDriver.clickDescribed(window, app.getString(R.string.reader_pen));
        AppDriver.drawStroke(view, sidecar);

        AppDriver.clickDescribed(window, app.getString(R.string.reader_export_ink));
        AppDriver.waitFor(window, "");
        assertEquals(0, files(EmptyComposerValue.ownPdfDirectory(activity.get()), "-ink-"));
    }

    /** How many files in dir have names holding part. */
    /** Closing the first paper after a minute's reading offers the purchase screen, once (FirstPaperOfferChecker). */
    @Test
    public void closingAPaperReadForAMinuteOffersThePurchaseOnce() throws Exception {
        String headline = app.getString(R.string.purchase_headline_three_papers_read);
        for (int time = 0; time < 2; time++) {
            AppDriver.openInReader(window, "Ideal Theory");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
            activity.get().getOnBackPressedDispatcher().onBackPressed();
            assertEquals(time == 0, AppDriver.waitInWindows(headline));
            Paywall.dismiss();
            AppDriver.settle();
        }
        assertTrue(app.getSharedPreferences("billing", 0).contains("scholar.purchase.firstPaperReadOfferShown"));
    }

    private static int files(File dir, String part) {
        File[] files = dir.listFiles((d, name) -> name.contains(part));
        return files == null ? 0 : files.length;
    }
}
