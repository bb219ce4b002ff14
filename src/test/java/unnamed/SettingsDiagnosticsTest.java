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

/** Settings' privacy page: "Send diagnostics" offers the diagnostics zip to the share sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsDiagnosticsTest extends SignedInTest {
    @Test
    public void sendDiagnosticsSharesZip() throws Exception {
        server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        ActivityController<MainActivity> activity = AppDriver.openSettings("Ideal Theory", "Privacy");
        AppDriver.clickInWindows(app.getString(R.string.whatsnew_diagnostics_send_title));
        Intent chooser = null;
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
        try (ZipInputStream zip = new ZipInputStream(app.getContentResolver().openInputStream(uri))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                names.add(entry.getName());
            }
        }
        assertTrue(names.toString(), names.contains("device.json") && names.contains("preferences.json"));
        AppDriver.finish(activity);
    }
}
