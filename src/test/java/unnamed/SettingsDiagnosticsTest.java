/*
 * Follows the diagnostics path from start to end. The test opens a paper, writes an ink sidecar
 * with one page entry straight to the sidecar file, and goes back to the library. It then opens
 * Settings and Privacy and taps the send-diagnostics entry. It polls Robolectric's record of
 * started activities for the chooser and unwraps the inner ACTION_SEND intent. Finally it opens
 * the intent's content URI as a zip and checks for the device and preferences entries, and that
 * sidecars.json counts one ink page for the paper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Settings' privacy page: "Send diagnostics" offers the diagnostics zip to the share sheet; it counts
 * the ink pages of the papers read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsDiagnosticsTest extends SignedInPaidTest {
    @Test
    public void sendDiagnosticsSharesZip() throws Exception {
        // A paper read once, with a page of ink.
        openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        // The sidecar JSON holds one pdf entry for page 0, so the expected inkPages count is 1
        // without any stroke being drawn.
        java.nio.file.Files.writeString(new InkSidecar(reader.documentFile).getSidecarStore().file.toPath(), "{\"pdf\":[{\"page\":0}]}");
        // Going back leaves the reader for the library, where the paper's title is waited for
        // before the menu is used.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Settings");
        AppDriver.clickInWindows("Privacy");
        AppDriver.clickInWindows(app.getString(R.string.whatsnew_diagnostics_send_title));
        Intent chooser = null;
        // Polls up to 300 times, 30 ms apart (about 9 s). getNextStartedActivity returns null
        // until an activity has been started.
        for (int i = 0; i < 300 && chooser == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            chooser = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        Set<String> names = new HashSet<>();
        String sidecars = "";
        try (ZipInputStream zip = new ZipInputStream(app.getContentResolver().openInputStream(uri))) {
            // Every entry's name is collected, but only the bytes of sidecars.json are read, as
            // UTF-8.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                names.add(entry.getName());
                if (entry.getName().equals("sidecars.json")) {
                    sidecars = new String(zip.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        assertTrue(names.toString(), names.contains("device.json") && names.contains("preferences.json"));
        // The paper's ink page is counted.
        assertEquals(sidecars, 1, new org.json.JSONObject(sidecars).getJSONArray("papers").getJSONObject(0).getInt("inkPages"));
        AppDriver.finish(activity);
    }
}
