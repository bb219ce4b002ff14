/*
 * Runs the settings screen's translation page against a local model server. setUp publishes a
 * known byte array under the default model file name, points "modelServerUrl" at the server and
 * makes the device look capable of running the model. One test downloads through the page and
 * compares the saved file with the published bytes; the other places the file first and removes it
 * through the remove button and its confirmation.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import servers.TranslationModelServer;

/**
 * The settings screen's translation page downloads the on-device model: its button queues
 * TranslationModelDownloadWorker, which fetches the file from the model server into place. Once
 * ready, its remove button and the confirm remove the file (SwitchTask 7).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// WorkManager keeps its instance in static state: the download runs first, while it is fresh.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TranslationModelDownloadTest extends SignedInTest {
    /**
     * The exact bytes that are served and later compared with the downloaded file.
     */
    private static final byte[] MODEL = "small stand-in model\n".getBytes(StandardCharsets.UTF_8);

    private TranslationModelServer models;

    @Before
    public void setUp() throws Exception {
        models = new TranslationModelServer();
        // Published under the default file name so that the app's request for its default model
        // finds it.
        models.publish(ModelFiles.defaults().fileName, MODEL);
        models.start(0);
        AppSettings.prefs.edit().putString("modelServerUrl", models.url()).commit();
        // A device that can run the model: a 64-bit ABI and 4 GiB of memory.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[] {"arm64-v8a"});
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 × 1024³ is 4,294,967,296 bytes; the leading 4L keeps the product in long, since in int
        // it would overflow to 0.
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    @After
    public void tearDown() {
        models.stop();
    }

    @Test
    public void downloadButtonFetchesTheModel() throws Exception {
        // A paper in the library gives openSettings a document to open the settings from.
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Nuclear Fission", app.getString(R.string.reading_translation_toggle));
        // Before the download, the page reports that the model is needed.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_translation_model_needed)));
        AppDriver.clickInWindows(app.getString(R.string.settings_translation_model_download));
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_translation_model_ready)));
        File model = ModelFiles.findModel(app);
        assertNotNull(model);
        // Byte-for-byte equality shows the file came from the model server unchanged.
        assertArrayEquals(MODEL, Files.readAllBytes(model.toPath()));
        AppDriver.finish(activity);
    }

    @Test
    public void removeButtonDeletesTheModel() throws Exception {
        // Writing the file at modelFile's path first lets the page open with a model present;
        // mkdirs creates a missing parent folder.
        File model = ModelFiles.modelFile(app);
        model.getParentFile().mkdirs();
        Files.write(model.toPath(), MODEL);
        server.addDocument(EMAIL, "{\"title\":\"Nuclear Fission\",\"year\":1939}");
        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                AppDriver.openSettings("Nuclear Fission", app.getString(R.string.reading_translation_toggle));
        String remove = app.getString(R.string.settings_translation_model_remove);
        AppDriver.clickInWindows(remove);
        // The confirm dialog's button has the same text as the remove button, so the click is
        // limited to the dialog's window.
        AppDriver.click(AppDriver.windowShowing(app.getString(R.string.settings_translation_model_remove_ask)), remove);
        // The "needed" text shows again, and the file is gone, once the removal has run.
        assertTrue(AppDriver.waitInWindows(app.getString(R.string.settings_translation_model_needed)));
        assertFalse(model.exists());
        AppDriver.finish(activity);
    }
}
