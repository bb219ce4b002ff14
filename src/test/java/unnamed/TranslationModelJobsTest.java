/*
 * Drives the translation settings page through two jobs: a model download from a local model
 * server, which fails until the file is published and then completes, and a benchmark run on a
 * model file already on disk. Both tests share openPage, which fakes a 64-bit ABI and 4 GiB of
 * memory, adds a paper and opens its translation settings. NAME_ASCENDING runs the tests in name
 * order, so downloadResumesAfterAFailure ("d") runs before modelBenchmarkShowsTheRuntimeFailure
 * ("m").
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import servers.TranslationModelServer;

/**
 * The translation page: after a failed model download its button reads "Resume download"
 * (DownloadResumeContent) and fetches the model; a ready model's benchmark (BenchmarkRunner) shows
 * the llama stand-in's failure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// WorkManager keeps its instance in static state: the download runs first, while it is fresh.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TranslationModelJobsTest extends SignedInTest {
    /**
     * The ABI and memory fakes are set before AppDriver.openSettings builds the activity, so the
     * page finds them on its first read.
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> openPage() throws Exception {
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[] {"arm64-v8a"});
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // The 4L keeps the product a long, 4,294,967,296 bytes; in int arithmetic 4*1024*1024*1024
        // overflows to 0.
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The paper goes into EMAIL's library so that openSettings can find "Nuclear Fission" by
        // its title.
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        return AppDriver.openSettings("Nuclear Fission", app.getString(R.string.reading_translation_toggle));
    }

    @Test
    public void downloadResumesAfterAFailure() throws Exception {
        TranslationModelServer models = new TranslationModelServer();
        // Port 0 lets the server take a free port, which models.url() then carries.
        models.start(0);
        // commit() writes synchronously, so the URL is stored before the page opens and reads it.
        AppSettings.prefs.edit().putString("modelServerUrl", models.url()).commit();
        org.robolectric.android.controller.ActivityController<MainActivity> activity = openPage();
        AppDriver.clickInWindows(app.getString(R.string.settings_translation_model_download));
        // Nothing is published yet, so the first download has to fail.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_translation_model_failed)));
        // Publishing under the default model's file name lets the retry succeed.
        models.publish(ModelFiles.defaults().fileName, new byte[] {1, 2, 3});
        AppDriver.clickInWindows(app.getString(R.string.settings_translation_download_resume));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_translation_model_ready)));
        // The activity is finished before the server stops.
        AppDriver.finish(activity);
        models.stop();
    }

    @Test
    public void modelBenchmarkShowsTheRuntimeFailure() throws Exception {
        File model = ModelFiles.modelFile(app);
        // mkdirs is needed because Files.write throws when the parent directory is missing.
        model.getParentFile().mkdirs();
        Files.write(model.toPath(), new byte[] {1, 2, 3});
        org.robolectric.android.controller.ActivityController<MainActivity> activity = openPage();
        AppDriver.clickInWindows(app.getString(R.string.settings_translation_benchmark));
        // The benchmark must show the runtime's failure message for this three-byte model.
        assertTrue(AppDriver.waitInWindows("sample_llama is not loadable"));
        AppDriver.finish(activity);
    }
}
