/*
 * Runs the start-up update check against a local UpdateServer that offers release 3.7.0 with a
 * 300,000-byte APK. A leftover ".part" and ".etag" beside the APK path make the first download
 * fail. Retry then has to fetch the whole file, match it byte for byte and leave no part behind.
 * The test then walks the install-permission flow through Robolectric's shadows and checks the
 * install intent's action, MIME type and content URI. The try/finally finishes the activity and
 * stops the server even when an assertion fails.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.update.ApkUpdateDownload;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import servers.UpdateServer;

/**
 * The update check as the app runs it at start, against the update server's stand-in: the prompt
 * offers the newer release, its APK is downloaded (a part the server no longer holds is dropped
 * and the download retried), and the installer gets it once installs are allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        // Frame callbacks no longer run on their own while the Choreographer is paused.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        byte[] apk = new byte[300_000];
        // A fixed seed gives the same APK bytes on every run.
        new Random(7).nextBytes(apk);
        UpdateServer server = new UpdateServer();
        server.publish("3.7.0", 41, apk);
        // Port 0 picks a free port; server.url() carries it into the preferences below.
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        // The preferences file is set before the URL is written, so the URL lands where the app
        // looks for "updateServerUrl".
        AppSettings.prefs = app.getSharedPreferences("bradania-prefs", 0);
        AppSettings.prefs.edit().putString("updateServerUrl", server.url()).commit();
        // A part left by an earlier download of a file the server no longer holds.
        File target = ApkUpdateDownload.apkFile(app, "3.7.0");
        target.getParentFile().mkdirs();
        // A part of 1000 zero bytes, with an etag that the server's file does not carry.
        Files.write(new File(target.getPath() + ".part").toPath(), new byte[1000]);
        Files.write(new File(target.getPath() + ".etag").toPath(), "\"old\"".getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View window = controller.get().getWindow().getDecorView();
        try {
            assertTrue(AppDriver.waitFor(window, "Version 3.7.0 is available").contains("Version 3.7.0 is available"));
            AppDriver.click(window, "Update");
            // The stale part makes the first attempt fail; the next assertion needs Retry to
            // succeed.
            assertTrue(AppDriver.waitFor(window, "The download of version 3.7.0 failed").contains("failed"));
            AppDriver.click(window, "Retry");
            assertTrue(AppDriver.waitFor(window, "Version 3.7.0 is ready to install").contains("ready to install"));
            // The whole APK must arrive and the ".part" file must be gone, so the stale bytes were
            // not kept.
            assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
            assertFalse(new File(target.getPath() + ".part").exists());

            AppDriver.click(window, "Allow installs");
            // "Allow installs" opens the system screen for the unknown-sources permission.
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).getNextStartedActivity().getAction());
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            // After the permission is granted, the activity goes through onPause and onResume
            // before the Install button is awaited.
            controller.pause().resume();
            AppDriver.waitFor(window, "Install\n");
            AppDriver.click(window, "Install");
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed to the installer through a content URI under the app's updates
            // authority, not through a file path.
            assertEquals("content://com.bradania.mendeley.updates/updates/mendeley-3.7.0.apk", install.getData().toString());
        } finally {
            AppDriver.finish(controller);
            server.stop();
        }
    }
}
