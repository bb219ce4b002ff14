/*
 * Exports the library's notes end to end. A paper is highlighted in the reader and a second paper
 * is only bulk-downloaded. "Export your notes" then runs, and the test polls the cache's export
 * folder for the zip. The manifest entry is read apart from the other entries, whose text is
 * joined together. Assertions then show that only the highlighted paper, with one annotation, is
 * listed and that its highlighted word is exported.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library's annotations are exported as an archive: after a paper is highlighted in the
 * reader, "Export your notes" in the library's menu writes a zip whose manifest lists the paper
 * and whose document entry holds its highlight; a downloaded paper never opened is left out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryArchiveExportTest extends SignedInPaidTest {
    @Test
    public void highlightedPaperIsInTheArchive() throws Exception {
        // This paper is added but never opened, so it must stay out of the manifest later.
        addPaper("{\"title\":\"Spinning Top\",\"year\":1888}", "top.pdf", ReaderOpenTest.pdf("Spinning Top"));
        MarginStripView view = openIdealTheory();
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        AppDriver.selectFirstWord(view, reader);
        AppDriver.clickInWindows("Highlight");
        File sidecar = AnnotationFiles.sidecarFor(reader.documentFile);
        // The highlight reaches the sidecar file asynchronously, so this polls up to 400 rounds of
        // 30 ms until the file holds the highlighted word.
        for (int i = 0; i < 400 && !AppDriver.fileContains(sidecar, "Idealtheorie"); i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        // Back leaves the reader, and waiting for the title confirms the library is showing again.
        activity.get().getOnBackPressedDispatcher().onBackPressed();
        AppDriver.waitFor(window, "Ideal Theory");
        // A paper downloaded but never opened has nothing to export. Notifications are allowed, so
        // the download asks nothing.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows(app.getString(com.bradania.mendeley.R.string.purchase_feature_download));
        // The done message, formatted with a count of 1, shows the bulk download of the unopened
        // paper has finished before the export starts.
        AppDriver.waitFor(window, app.getString(com.bradania.mendeley.R.string.library_bulk_download_done, 1));

        AppDriver.clickDescribed(window, "More options");
        AppDriver.clickInWindows("Export your notes");
        File exports = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export");
        File zip = null;
        for (int i = 0; i < 400 && zip == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            File[] files = exports.listFiles((d, name) -> name.endsWith(".zip"));
            // listFiles returns null while the export folder doesn't exist yet, and that case
            // counts as no zip.
            zip = files != null && files.length > 0 ? files[0] : null;
        }
        assertNotNull(zip);
        String manifest = "";
        String entries = "";
        // The manifest is kept apart, and every other entry's text is joined so the highlight is
        // found whichever entry holds it.
        try (ZipFile archive = new ZipFile(zip)) {
            for (ZipEntry entry : java.util.Collections.list(archive.entries())) {
                String text = new String(archive.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                if (entry.getName().endsWith("manifest.json")) {
                    manifest = text;
                } else {
                    entries += text;
                }
            }
        }
        assertTrue(manifest, manifest.contains("\"title\": \"Ideal Theory\""));
        // A count of 1 matches the single highlight made above.
        assertTrue(manifest, manifest.contains("\"annotationCount\": 1"));
        assertTrue(manifest, !manifest.contains("Spinning Top"));
        assertTrue(entries, entries.contains("Idealtheorie"));
        AppDriver.finish(activity);
    }
}
