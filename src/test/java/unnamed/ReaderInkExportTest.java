package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradania.mendeley.MainActivity;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ink export of a paper open in the reader: after a stroke is drawn on the page, the export
 * button saves a copy of the PDF with the stroke drawn on its page among the own PDFs, where it
 * was drawn on the page as shown (here turned by /Rotate); a PDF that needs a password gives a copy
 * that opens with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderInkExportTest extends SignedInPaidTest {
    @Test
    public void exportSavesThePdfWithItsInk() throws Exception {
        addIdealTheory(turnedPdf());
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Ideal Theory");
        AppDriver.click(window, "Ideal Theory");
        AppDriver.waitFor(window, "protected by a password");
        AppDriver.type(window, "", "noether");
        AppDriver.click(window, "Open");
        MarginStripView view = AppDriver.waitForPage(window);
        AnnotationController reader = OpenDocuments.INSTANCE.getLastOpened();
        File sidecar = new InkSidecar(reader.documentFile).getSidecarStore().file;

        // A paid reader opens with the pen armed: a stroke across the first page at its middle height.
        AppDriver.drawStroke(view, sidecar);

        AppDriver.clickDescribed(window, "Export with ink");
        File dir = EmptyComposerValue.ownPdfDirectory(activity.get());
        for (int i = 0; i < 400 && exported(dir) == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        File copy = exported(dir);
        assertTrue(copy != null && copy.getName().startsWith(reader.documentFile.getName().replace(".pdf", "-ink-")));
        try (PDDocument original = Loader.loadPDF(reader.documentFile, "noether");
                PDDocument inked = Loader.loadPDF(copy, "noether")) {
            assertEquals(original.getNumberOfPages(), inked.getNumberOfPages());
            assertFalse(contents(original).contains(" l\n"));
            assertTrue(contents(inked).contains(" l\n"));
            // The stroke starts 100 points from the left of the page as shown, at its middle height.
            BufferedImage shown = new PDFRenderer(inked).renderImage(0);
            boolean drawn = false;
            for (int x = 98; x < 112; x++) {
                for (int y = shown.getHeight() / 2 - 4; y < shown.getHeight() / 2 + 4; y++) {
                    int rgb = shown.getRGB(x, y);
                    drawn |= Math.min(rgb >> 16 & 0xff, Math.min(rgb >> 8 & 0xff, rgb & 0xff)) < 200;
                }
            }
            assertTrue(drawn);
        }
        AppDriver.finish(activity);
    }

    /** A one-page PDF whose page is turned a quarter to the right, opened with the password "noether". */
    private static byte[] turnedPdf() throws Exception {
        try (PDDocument document = Loader.loadPDF(ReaderOpenTest.pdf("Idealtheorie in Ringbereichen"))) {
            document.getPage(0).setRotation(90);
            document.protect(new StandardProtectionPolicy("owner", "noether", new AccessPermission()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    /** The PDF that the export saved in dir, or null before it is there. */
    private static File exported(File dir) {
        File[] files = dir.listFiles((d, name) -> name.contains("-ink-") && name.endsWith(".pdf"));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** The first page's content streams as text. */
    private static String contents(PDDocument document) throws Exception {
        return new String(document.getPage(0).getContents().readAllBytes(), "ISO-8859-1");
    }
}
