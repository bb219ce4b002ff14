package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.ParcelFileDescriptor;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reading mode's blocks of a page: its heading, a figure's caption, a centred numbered equation
 * and each item of a bullet list as a block of its own; the reading AST is kept on disk under the
 * paper's stamp, and a second load of it is the one kept, not built again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingModeBlocksTest {
    private static final String[] ITEMS = {
        "\u2022 The mill holds the numbers it works on.",
        "\u2022 The store keeps the results of each step.",
        "\u2022 The cards tell the engine what to do next.",
    };

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void headingCaptionEquationAndListItemsAreBlocks() throws Exception {
        File file = pdf(folder.newFile("engine.pdf"));
        File cacheDir = folder.newFolder("cache");
        PdfPageCache reader = PdfLoader.open(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), null);
        try {
            ReadingModePage page = (ReadingModePage) AppDriver.await(c -> ReadingModeBlockKt.readingModeBlock(null, reader,
                    "engine", StateFactory.create(null), StateFactory.create(null), StateFactory.create(null),
                    StateFactory.create(null), StateFactory.create(null), c));
            List<String> shown = new ArrayList<>();
            for (ContentBlock block : page.getItems()) {
                shown.add(block.type + ": " + (block.text != null ? block.text : block.caption));
            }
            String all = String.join("\n", shown);
            assertEquals(all, "heading: 1 The Analytical Engine", shown.get(0));
            // The caption's second line is part of it.
            assertEquals(all, 1, shown.stream().filter(s -> s.equals("figure: Figure 1. The mill and the store of the engine.")).count());
            assertEquals(all, 1, shown.stream().filter(s -> s.startsWith("equation: ") && s.contains("mc2")).count());
            for (String item : ITEMS) {
                assertEquals(all, 1, shown.stream().filter(s -> s.equals("paragraph: " + item)).count());
            }

            // The first stamped load builds the AST and stores it; the second is the one kept.
            byte[] first = (byte[]) AppDriver.await(c -> ReadingAstCache.INSTANCE.loadAst(reader, "engine", file, cacheDir, null, c));
            File stored = new File(new File(cacheDir, "reading-ast"), ReadingAstCache.INSTANCE.cacheKey(file, "engine") + ".json");
            assertArrayEquals(first, Files.readAllBytes(stored.toPath()));
            assertSame(first, AppDriver.await(c -> ReadingAstCache.INSTANCE.loadAst(reader, "engine", file, cacheDir, null, c)));
        } finally {
            reader.close();
        }
    }

    /**
     * One letter-size page: a bold heading, body text, a figure's caption, a centred equation
     * numbered (1), a three-item bullet list and more body text.
     */
    static File pdf(File file) throws Exception {
        return pdf(file, false);
    }

    /**
     * As pdf(file); when turned, the page is a larger one turned by /Rotate 90 whose crop box, off
     * the origin, shows upright what the page above shows.
     */
    static File pdf(File file, boolean turned) throws Exception {
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(turned ? new PDRectangle(900, 1400) : PDRectangle.LETTER);
            document.addPage(page);
            PDType1Font regular = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                if (turned) {
                    page.setCropBox(new PDRectangle(54, 700, 792, 612));
                    page.setRotation(90);
                    content.transform(new org.apache.pdfbox.util.Matrix(0, 1, -1, 0, 54 + 792, 700));
                }
                float y = 700;
                y = line(content, new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD), 16, 72, y, "1 The Analytical Engine") - 14;
                for (int i = 0; i < 5; i++) {
                    y = line(content, regular, 11, 72, y, "The engine weaves algebraic patterns as the loom weaves flowers, " + i);
                }
                y = line(content, regular, 11, 72, y, "and leaves. Its parts are described below.") - 104;
                // Figure 1: a box 200 wide and 80 high over its caption.
                content.addRect(72, y + 12, 200, 80);
                content.fill();
                y = line(content, regular, 9, 72, y, "Figure 1. The mill and the store");
                y = line(content, regular, 9, 72, y, "of the engine.") - 14;
                String equation = "E = mc2 (1)";
                y = line(content, regular, 11, (612 - regular.getStringWidth(equation) * 11 / 1000) / 2, y, equation) - 14;
                for (String item : ITEMS) {
                    y = line(content, regular, 11, 72, y, item);
                }
                y -= 14;
                for (int i = 0; i < 5; i++) {
                    y = line(content, regular, 11, 72, y, "The operations follow one another as the cards command them, " + i);
                }
                line(content, regular, 11, 72, y, "until the result is printed.");
            }
            document.save(file);
        }
        return file;
    }

    /** Shows text in font at size from x, y on its own; the baseline of the line below. */
    private static float line(PDPageContentStream content, PDType1Font font, float size, float x, float y, String text)
            throws Exception {
        content.beginText();
        content.setFont(font, size);
        content.newLineAtOffset(x, y);
        content.showText(text);
        content.endText();
        return y - size * 1.3F;
    }
}
