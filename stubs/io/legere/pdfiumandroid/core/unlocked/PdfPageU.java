// Stand-in for io.legere.pdfiumandroid.core.unlocked.PdfPageU of pdfium for Android (not served
// here), over Apache PDFBox: one open page of a document, measured, searched for links and drawn
// through PDFBox. Its methods run on the caller's thread; PdfPageKt hands them to its dispatcher.
package io.legere.pdfiumandroid.core.unlocked;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;

import io.legere.pdfiumandroid.api.Link;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;

/**
 * A page of an open PDFBox document. Page space is PDF user space, y up: rectangles come as
 * left, top, right, bottom with top above bottom, as pdfium gives them. Every call holds the
 * document's lock, since PDFBox documents are not thread-safe.
 */
public final class PdfPageU implements Closeable {

    private static final String TAG = "PdfPageU";

    private final PDDocument document;
    private final int pageIndex;
    private boolean closed;

    public PdfPageU(PDDocument document, int pageIndex) {
        this.document = document;
        this.pageIndex = pageIndex;
    }

    /**
     * The native page pointer. No native page stands behind PDFBox, so this is 0, the value the
     * callers read as "no pointer".
     */
    public long getPagePtr() {
        return 0L;
    }

    /** The page's width in points as displayed: the crop box, turned by the page's rotation. */
    public int getPageWidthPoint() {
        synchronized (this.document) {
            return (int) displayedWidth(page());
        }
    }

    /** The page's height in points as displayed: the crop box, turned by the page's rotation. */
    public int getPageHeightPoint() {
        synchronized (this.document) {
            return (int) displayedHeight(page());
        }
    }

    /** The page's rotation in quarter turns clockwise, 0 to 3, as pdfium's FPDFPage_GetRotation. */
    public int getPageRotation() {
        synchronized (this.document) {
            return Math.floorMod(page().getRotation() / 90, 4);
        }
    }

    /** The page's MediaBox in page space. */
    public RectF getPageMediaBox() {
        synchronized (this.document) {
            return toPageRect(page().getMediaBox());
        }
    }

    /** The page's visible area in page space: its crop box, cut to the MediaBox. */
    public RectF getPageBoundingBox() {
        synchronized (this.document) {
            return toPageRect(page().getCropBox());
        }
    }

    /**
     * The page's link annotations that lead to a page of this document or to a URI; others are
     * left out.
     */
    public List<Link> getPageLinks() {
        synchronized (this.document) {
            PDPage page = page();
            List<Link> links = new ArrayList<>();
            List<PDAnnotation> annotations;
            try {
                annotations = page.getAnnotations();
            } catch (IOException e) {
                Log.w(TAG, "annotations of page " + this.pageIndex + " unreadable", e);
                return links;
            }
            for (PDAnnotation annotation : annotations) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDRectangle area = link.getRectangle();
                if (area == null) {
                    continue;
                }
                PDAction action = link.getAction();
                String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                int target = -1;
                try {
                    PDDestination destination = link.getDestination();
                    if (destination == null && action instanceof PDActionGoTo) {
                        destination = ((PDActionGoTo) action).getDestination();
                    }
                    target = pageOf(destination);
                } catch (IOException e) {
                    Log.w(TAG, "link destination on page " + this.pageIndex + " unreadable", e);
                }
                if (uri == null && target < 0) {
                    continue;
                }
                links.add(new Link(toPageRect(area), target >= 0 ? Integer.valueOf(target) : null, uri));
            }
            return links;
        }
    }

    /**
     * Draws the page into bitmap: the whole bitmap is first filled with canvasColor (0 leaves it
     * transparent), then the page, scaled to drawSizeX by drawSizeY pixels, is drawn on
     * pageBackgroundColor with its top left corner at (startX, startY). Parts outside the bitmap
     * are cut off. Annotations are drawn only with renderAnnot; textMask is not used. A page PDFBox
     * cannot draw leaves the filled background.
     */
    public void renderPageBitmap(
            Bitmap bitmap,
            int startX,
            int startY,
            int drawSizeX,
            int drawSizeY,
            boolean renderAnnot,
            boolean textMask,
            int canvasColor,
            int pageBackgroundColor) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = drawPixels(
                width, height, startX, startY, drawSizeX, drawSizeY, renderAnnot, canvasColor, pageBackgroundColor);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * The pixels of a width by height bitmap with the page drawn as renderPageBitmap describes,
     * as non-premultiplied ARGB values row by row, the form Bitmap.setPixels takes.
     */
    private int[] drawPixels(
            int width,
            int height,
            int startX,
            int startY,
            int drawSizeX,
            int drawSizeY,
            boolean renderAnnot,
            int canvasColor,
            int pageBackgroundColor) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        synchronized (this.document) {
            PDPage page = page();
            float pageWidth = displayedWidth(page);
            float pageHeight = displayedHeight(page);
            Graphics2D graphics = image.createGraphics();
            try {
                if (canvasColor != 0) {
                    graphics.setColor(new java.awt.Color(canvasColor, true));
                    graphics.fillRect(0, 0, width, height);
                }
                if (drawSizeX > 0 && drawSizeY > 0 && pageWidth > 0f && pageHeight > 0f) {
                    java.awt.Color background = new java.awt.Color(pageBackgroundColor, true);
                    graphics.setColor(background);
                    graphics.fillRect(startX, startY, drawSizeX, drawSizeY);
                    graphics.translate(startX, startY);
                    graphics.clipRect(0, 0, drawSizeX, drawSizeY);
                    // PDFRenderer clears the page area with the background colour before drawing.
                    graphics.setBackground(background);
                    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    PDFRenderer renderer = new PDFRenderer(this.document);
                    if (!renderAnnot) {
                        renderer.setAnnotationsFilter(annotation -> false);
                    }
                    renderer.renderPageToGraphics(
                            this.pageIndex,
                            graphics,
                            drawSizeX / pageWidth,
                            drawSizeY / pageHeight,
                            RenderDestination.VIEW);
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "page " + this.pageIndex + " not drawn", e);
            } finally {
                graphics.dispose();
            }
        }
        return image.getRGB(0, 0, width, height, null, 0, width);
    }

    /**
     * Reads the page's text with each character's box.
     *
     * @throws IllegalArgumentException when PDFBox cannot read the page's text
     */
    public PdfTextPageU openTextPage() {
        synchronized (this.document) {
            PDPage page = page();
            try {
                return PdfTextPageU.read(this.document, page, this.pageIndex);
            } catch (IOException e) {
                throw new IllegalArgumentException("Text of page " + this.pageIndex + " cannot be loaded", e);
            }
        }
    }

    /** Closes the page; later calls on it throw IllegalStateException. Closing twice does nothing. */
    @Override
    public void close() {
        synchronized (this.document) {
            this.closed = true;
        }
    }

    /**
     * Sets result to the matrix that maps the rectangle from onto to: moved to the origin, scaled
     * by the ratio of the sizes, moved to the corner of to. An empty from leaves result as it is.
     */
    public static Unit f(RectF from, RectF to, Matrix result) {
        if (from != null && to != null && result != null && from.width() != 0f && from.height() != 0f) {
            result.reset();
            result.postTranslate(-from.left, -from.top);
            result.postScale(to.width() / from.width(), to.height() / from.height());
            result.postTranslate(to.left, to.top);
        }
        return Unit.INSTANCE;
    }

    /** The PDFBox page, after checking that neither this page nor its document is closed. */
    private PDPage page() {
        if (this.closed || this.document.getDocument().isClosed()) {
            throw new IllegalStateException("Already closed");
        }
        return this.document.getPage(this.pageIndex);
    }

    /** The zero-based index of the page destination leads to, or -1 when it names no page here. */
    private int pageOf(PDDestination destination) throws IOException {
        if (destination instanceof PDNamedDestination) {
            destination = this.document.getDocumentCatalog()
                    .findNamedDestinationPage((PDNamedDestination) destination);
        }
        if (destination instanceof PDPageDestination) {
            int index = ((PDPageDestination) destination).retrievePageNumber();
            return index < this.document.getNumberOfPages() ? index : -1;
        }
        return -1;
    }

    private static boolean isTurned(PDPage page) {
        int rotation = ((page.getRotation() % 360) + 360) % 360;
        return rotation == 90 || rotation == 270;
    }

    private static float displayedWidth(PDPage page) {
        PDRectangle box = page.getCropBox();
        return isTurned(page) ? box.getHeight() : box.getWidth();
    }

    private static float displayedHeight(PDPage page) {
        PDRectangle box = page.getCropBox();
        return isTurned(page) ? box.getWidth() : box.getHeight();
    }

    /** A PDF rectangle as left, top, right, bottom in page space (top above bottom). */
    static RectF toPageRect(PDRectangle box) {
        return new RectF(box.getLowerLeftX(), box.getUpperRightY(), box.getUpperRightX(), box.getLowerLeftY());
    }
}
