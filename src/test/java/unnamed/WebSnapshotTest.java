package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlinx.coroutines.GlobalScope;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A web page saved as a PDF snapshot, around the page load that a WebView does: the downloaded
 * HTML is saved under a safe name and locked down for rendering (no script, no network, A4 pages),
 * and the PDF the print wrote gets its CJK radicals mapped to the unified characters and the
 * page's title before it is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSnapshotTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void savedPageIsPreparedAndItsPdfRepaired() throws Exception {
        File download = temp.newFile("download");
        Files.write(download.toPath(), ("<!doctype html><html><head><title>Ren</title></head><body>"
                + "<noscript><img src=\"http://example.org/t.gif\"></noscript><p>\u2F08</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        File dir = temp.newFolder("snapshot");

        // The HTML is saved under the last segment of its name.
        SavedSnapshot saved = HtmlSnapshots.saveSnapshotHtml(download, new File(dir, "files"), "..\\a/Page.HTM");
        assertEquals("Page.HTM", saved.file.getName());
        File rendered = new File(dir, "page.pdf");
        AppDriver.await(c -> new SuspendTask(rendered, saved.file, null, 27).invoke(GlobalScope.INSTANCE, c));
        String html = new String(Files.readAllBytes(saved.file.toPath()), StandardCharsets.UTF_8);
        assertFalse(html.contains("noscript"));
        assertTrue(html.contains("<head><meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; script-src 'none'"));
        assertTrue(html.contains("<style>@page{size:A4 portrait;margin:10mm}</style></head>"));

        // What the print writes: a page whose Japanese font maps its glyph to the radical U+2F08.
        Files.write(rendered.toPath(), printedPdf().getBytes(StandardCharsets.ISO_8859_1));
        assertTrue(PdfUtils.isPdfFile(rendered));
        RepairResult repaired = PdfFontRepair.repairXref(rendered);
        assertNotNull(repaired);
        assertEquals(1, repaired.streams);
        assertEquals(1, repaired.mappings);
        PdfMetadata.apply(rendered, "Ren");
        try (PDDocument document = Loader.loadPDF(rendered)) {
            assertEquals("\u4EBA", new PDFTextStripper().getText(document).trim());
            assertEquals("Ren", document.getDocumentInformation().getTitle());
        }
    }

    /** A one-page PDF with a classic xref table, its font's ToUnicode CMap mapping code 41 to U+2F08. */
    static String printedPdf() {
        String cmap = "/CIDInit /ProcSet findresource begin\n12 dict begin\nbegincmap\n/CMapName /Page def\n"
                + "1 begincodespacerange\n<00> <FF>\nendcodespacerange\n1 beginbfchar\n<41> <2F08>\nendbfchar\n"
                + "endcmap\nCMapName currentdict /CMap defineresource pop\nend\nend";
        String content = "BT /F1 24 Tf 50 100 Td <41> Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /FontDescriptor 7 0 R /ToUnicode 6 0 R >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Length " + cmap.length() + " >>\nstream\n" + cmap + "\nendstream",
            "<< /Type /FontDescriptor /FontName /ABCDEF+NotoSansCJKjp-Regular /Flags 32 /FontBBox [0 0 1000 1000]"
                    + " /ItalicAngle 0 /Ascent 800 /Descent -200 /CapHeight 700 /StemV 80 >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 8\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<< /Size 8 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
