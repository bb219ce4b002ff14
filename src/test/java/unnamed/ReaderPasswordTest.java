package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.bradania.mendeley.MainActivity;
import java.io.ByteArrayOutputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDPageLabelRange;
import org.apache.pdfbox.pdmodel.common.PDPageLabels;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A library paper whose PDF needs a password opens in the reader only with it: the reader asks for
 * the password, refuses a wrong one with a message and opens the paper with the right one, whose
 * page labels the page finder then goes by.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderPasswordTest extends SignedInPaidTest {
    @Test
    public void protectedPaperOpensWithItsPassword() throws Exception {
        String id = addPaper("{\"title\":\"Sealed Ideals\",\"year\":1921}",
                "sealed.pdf", encrypted(ReaderOpenTest.pdf("Idealtheorie", "Zweiter Teil"), "noether"));

        org.robolectric.android.controller.ActivityController<MainActivity> activity =
                Robolectric.buildActivity(MainActivity.class).setup();
        View window = activity.get().getWindow().getDecorView();
        AppDriver.waitFor(window, "Sealed Ideals");
        AppDriver.click(window, "Sealed Ideals");
        assertTrue(AppDriver.waitFor(window, "protected by a password").contains("protected by a password"));

        AppDriver.type(window, "", "hilbert");
        AppDriver.click(window, "Open");
        assertTrue(AppDriver.waitFor(window, "Wrong password").contains("Wrong password"));

        AppDriver.type(window, "", "noether");
        AppDriver.click(window, "Open");
        AnnotationController reader = null;
        for (int i = 0; i < 400 && reader == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
            reader = OpenDocuments.INSTANCE.getLastOpened();
        }
        assertNotNull(reader);
        assertTrue(reader.pageCount.getIntValue() >= 1);
        assertTrue(!AppDriver.screenText(window).contains("Wrong password"));

        // The pages are labelled i and ii, read beside the open: the page finder then finds "ii".
        for (int i = 0; i < 400 && reader.pageLabels == null; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        AppDriver.clickDescribed(window, "Search");
        ReaderPageFinderTest.search(window, "ii");
        for (int i = 0; i < 400 && reader.currentPage != 1; i++) {
            Thread.sleep(30);
            AppDriver.settle();
        }
        assertEquals(1, reader.currentPage);
        AppDriver.finish(activity);
    }

    /** pdf, its pages labelled in lower-case roman numerals, encrypted with the user password password. */
    private static byte[] encrypted(byte[] pdf, String password) throws Exception {
        try (PDDocument document = Loader.loadPDF(pdf)) {
            PDPageLabels labels = new PDPageLabels(document);
            PDPageLabelRange roman = new PDPageLabelRange();
            roman.setStyle(PDPageLabelRange.STYLE_ROMAN_LOWER);
            labels.setLabelItem(0, roman);
            document.getDocumentCatalog().setPageLabels(labels);
            document.protect(new StandardProtectionPolicy("owner-" + password, password, new AccessPermission()));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }
}
