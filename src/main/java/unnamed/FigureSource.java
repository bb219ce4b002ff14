/*
 * For kind 23, loads the PDF with PDFBox, walks its pages counting from 1, and reads every JPEG
 * image XObject named in a page's resources into a Figure. Each Figure goes into the returned list
 * and, when onFigure is set, is passed to it as soon as it is read. Any other kind throws before
 * the file is opened.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

/**
 * Finds the figures of a PDF, by kind. Kind 23 takes the JPEG images embedded in each page, as
 * they are stored; onFigure, when given, is told of each figure found.
 */
public final class FigureSource {
    public final FiguresExporter owner;
    public final Function1 onFigure;
    public final int kind;

    public FigureSource(FiguresExporter owner, Function1 onFigure, int kind) {
        this.owner = owner;
        this.onFigure = onFigure;
        this.kind = kind;
    }

    /** One figure: its 1-based page, file suffix and bytes. */
    public static final class Figure {
        public final int page;
        public final String suffix;
        public final byte[] bytes;

        public Figure(int page, String suffix, byte[] bytes) {
            this.page = page;
            this.suffix = suffix;
            this.bytes = bytes;
        }
    }

    /** The figures of pdf, in page order. */
    public List<Figure> figures(File pdf) throws IOException {
        // Any kind other than 23 throws IllegalStateException before the PDF is loaded.
        if (this.kind != 23) {
            throw new IllegalStateException("no figure source of kind " + this.kind);
        }
        ArrayList<Figure> found = new ArrayList<>();
        // The document is closed even when an image read fails; the IOException then propagates
        // and the figures already found are not returned.
        try (PDDocument document = Loader.loadPDF(pdf)) {
            int pageNumber = 0;
            for (PDPage page : document.getPages()) {
                // Counted before the resources check, so pages without resources still take a
                // number: the third page gives 3.
                pageNumber++;
                PDResources resources = page.getResources();
                if (resources == null) {
                    continue;
                }
                // Only XObjects named directly in the page's resources are looked at.
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject object = resources.getXObject(name);
                    if (!(object instanceof PDImageXObject)) {
                        continue;
                    }
                    PDImageXObject image = (PDImageXObject) object;
                    if (!"jpg".equals(image.getSuffix())) {
                        continue;
                    }
                    // Decoding stops at the DCT filter, so the bytes are the stored JPEG data, not
                    // decoded pixels.
                    try (InputStream in = image.createInputStream(Collections.singletonList(COSName.DCT_DECODE.getName()))) {
                        Figure figure = new Figure(pageNumber, "jpg", in.readAllBytes());
                        found.add(figure);
                        // The callback sees each figure right after it is added, before the whole
                        // list returns.
                        if (this.onFigure != null) {
                            this.onFigure.invoke(figure);
                        }
                    }
                }
            }
        }
        return found;
    }
}
