package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A library archive is imported back: a highlighted paper's notes are exported with "Export your
 * notes", its annotation file is then lost, and "Import a library archive" in the library's menu,
 * given the archive in the document picker, clears the leftovers of an earlier import and writes
 * the highlight back and says so; the ink that the archive brings goes into the next export.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryArchiveImportTest extends SignedInPaidTest {
    @Test
    public void exportedNotesComeBack() throws Exception {
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Highlight");
        File sidecar = AnnotationFiles.sidecarFor(reader.documentFile);
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "Idealtheorie"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");

        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Export your notes");
        File exports = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export");
        File zip = null;
        for (int i = 0; i < 400 && zip == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = exports.listFiles((d, name) -> name.endsWith(".zip"));
            zip = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(zip);
        // The archive as another device made it, with a stroke of ink on the paper's first page.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.zip");
        try (java.util.zip.ZipFile in = new java.util.zip.ZipFile(zip);
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(picked))) {
            for (java.util.zip.ZipEntry item : java.util.Collections.list(in.entries())) {
                byte[] bytes = in.getInputStream(item).readAllBytes();
                if (item.getName().contains("documents/")) {
                    org.json.JSONObject entry = new org.json.JSONObject(new String(bytes, "UTF-8"));
                    org.json.JSONObject stroke = new org.json.JSONObject().put("id", "stroke-imported").put("tool", "pen")
                            .put("points", new org.json.JSONArray("[[100,200],[300,400]]"));
                    entry.put("ink", new org.json.JSONObject().put("pdf", new org.json.JSONArray().put(new org.json.JSONObject()
                            .put("pageIndex", 0).put("strokes", new org.json.JSONArray().put(stroke)))));
                    bytes = entry.toString().getBytes("UTF-8");
                }
                out.putNextEntry(new java.util.zip.ZipEntry(item.getName()));
                out.write(bytes);
            }
        }
        assertTrue(zip.delete());

        // The notes are lost on this device.
        assertTrue(sidecar.delete());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(!sidecar.exists());

        // An earlier import's leftovers, which the import clears first (SwitchTask 8).
        File stale = new File(RuntimeEnvironment.getApplication().getCacheDir(), "import-archive/old.json");
        assertTrue(stale.getParentFile().mkdirs() && stale.createNewFile());
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.purchase_feature_archive_import));
        ShadowActivity picker = Shadows.shadowOf(activity.get());
        Intent request = picker.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.getAction());
        assertTrue(request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[0].equals("application/zip"));
        picker.receiveResult(request, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "Idealtheorie"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertTrue(AppDriver.fileContains(sidecar, "Idealtheorie"));
        assertTrue(AppDriver.waitFor(window, "Imported the notes of 1 papers, 0 failed").contains("1 papers"));
        // The picked copy's entries were unpacked flat into the import folder (LibraryWorkTask 8).
        assertTrue(new File(stale.getParentFile(), "manifest.json").isFile());
        assertTrue(!stale.exists());

        // The imported ink goes into the next archive, though the first export had read the paper's ink.
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Export your notes");
        String entries = "";
        for (int i = 0; i < 400 && !entries.contains("stroke-imported"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = exports.listFiles((d, name) -> name.endsWith(".zip"));
            if (files != null && files.length > 0) {
                try (java.util.zip.ZipFile archive = new java.util.zip.ZipFile(files[0])) {
                    for (java.util.zip.ZipEntry item : java.util.Collections.list(archive.entries())) {
                        entries += new String(archive.getInputStream(item).readAllBytes(), "UTF-8");
                    }
                } catch (java.io.IOException stillWriting) {
                    // Read again on the next round.
                }
            }
        }
        assertTrue(entries.contains("stroke-imported"));
        AppDriver.finish(activity);
    }
}
