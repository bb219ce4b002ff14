package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The ink export of a paper open in the reader: after a stroke is drawn on the page, the export
 * button saves a copy of the PDF with the stroke drawn on its page among the own PDFs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderInkExportTest extends SignedInPaidTest {
    @Test
    public void exportSavesThePdfWithItsInk() throws Exception {
        MarginStripView view = openIdealTheory();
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
        try (PDDocument original = Loader.loadPDF(reader.documentFile); PDDocument inked = Loader.loadPDF(copy)) {
            assertEquals(original.getNumberOfPages(), inked.getNumberOfPages());
            assertFalse(contents(original).contains(" l\n"));
            assertTrue(contents(inked).contains(" l\n"));
        }
        AppDriver.finish(activity);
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
