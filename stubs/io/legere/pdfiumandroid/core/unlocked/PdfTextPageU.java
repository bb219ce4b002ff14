// Stand-in for io.legere.pdfiumandroid.core.unlocked.PdfTextPageU of pdfium for Android (not
// served here), over Apache PDFBox: the text of one page, character by character with each
// character's box, read once with PDFTextStripper when the page's text is opened.
package io.legere.pdfiumandroid.core.unlocked;

import android.graphics.RectF;

import java.awt.geom.Point2D;
import java.io.Closeable;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDFontDescriptor;
import org.apache.pdfbox.pdmodel.font.PDType3Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;
import org.apache.pdfbox.util.Matrix;

/**
 * A page's text as pdfium numbers it: the characters in content order, each in a line along its
 * own direction (the text that runs the way most of it runs first, then text that runs other ways,
 * such as a stamp up a margin), with a space between words and "\r\n" between lines inserted as
 * characters of their own that have no box. Boxes are in page space (PDF user space,
 * y up) as left, top, right, bottom with top above bottom.
 */
public final class PdfTextPageU implements Closeable {

    private final String text;
    /** The box of each character of text; null for an inserted space or line break. */
    private final RectF[] boxes;
    /** The characters whose line runs along the page's y (as on a page turned upright by /Rotate). */
    private final BitSet alongY;
    /** The rectangles of the last textPageCountRects call, read back by textPageGetRect. */
    private final List<RectF> rects = new ArrayList<>();
    private boolean closed;

    private PdfTextPageU(String text, RectF[] boxes, BitSet alongY) {
        this.text = text;
        this.boxes = boxes;
        this.alongY = alongY;
    }

    /** Reads the text of page pageIndex (zero-based) of document; the caller holds its lock. */
    static PdfTextPageU read(PDDocument document, PDPage page, int pageIndex) throws IOException {
        CharCollector collector = new CharCollector(page.getCropBox());
        collector.setStartPage(pageIndex + 1);
        collector.setEndPage(pageIndex + 1);
        collector.writeText(document, new StringWriter());
        return new PdfTextPageU(collector.chars.toString(), collector.boxes.toArray(new RectF[0]),
                collector.alongY);
    }

    /**
     * The native text page pointer. No native page stands behind PDFBox, so this is 0, the value
     * the callers read as "no pointer".
     */
    public long getPagePtr() {
        return 0L;
    }

    /** The number of characters, inserted spaces and line breaks included. */
    public synchronized int textPageCountChars() {
        checkOpen();
        return this.text.length();
    }

    /**
     * The length characters from startIndex, cut at the end of the text; null when startIndex
     * lies outside the text.
     */
    public synchronized String textPageGetText(int startIndex, int length) {
        checkOpen();
        if (startIndex < 0 || startIndex > this.text.length() || length < 0) {
            return null;
        }
        return this.text.substring(startIndex, (int) Math.min((long) startIndex + length, this.text.length()));
    }

    /** The box of character index, or null when it has none or index is outside the text. */
    public synchronized RectF textPageGetCharBox(int index) {
        checkOpen();
        if (index < 0 || index >= this.boxes.length || this.boxes[index] == null) {
            return null;
        }
        return new RectF(this.boxes[index]);
    }

    /**
     * Works out the rectangles that cover count characters from startIndex (count -1: to the
     * end), one for each run of characters on one line, and returns how many there are; they are
     * read with textPageGetRect until the next call.
     */
    public synchronized int textPageCountRects(int startIndex, int count) {
        checkOpen();
        this.rects.clear();
        if (startIndex < 0 || startIndex >= this.boxes.length) {
            return 0;
        }
        int end = count < 0 ? this.boxes.length : (int) Math.min((long) startIndex + count, this.boxes.length);
        RectF current = null;
        for (int index = startIndex; index < end; index++) {
            RectF box = this.boxes[index];
            if (box == null) {
                // An inserted line break ends the run; an inserted space keeps it going.
                char c = this.text.charAt(index);
                if (c == '\r' || c == '\n') {
                    current = null;
                }
                continue;
            }
            if (current != null && sameLine(current, box, this.alongY.get(index))) {
                current.left = Math.min(current.left, box.left);
                current.right = Math.max(current.right, box.right);
                current.top = Math.max(current.top, box.top);
                current.bottom = Math.min(current.bottom, box.bottom);
            } else {
                current = new RectF(box);
                this.rects.add(current);
            }
        }
        return this.rects.size();
    }

    /** Rectangle rectIndex of the last textPageCountRects call, or null when there is none. */
    public synchronized RectF textPageGetRect(int rectIndex) {
        checkOpen();
        if (rectIndex < 0 || rectIndex >= this.rects.size()) {
            return null;
        }
        return new RectF(this.rects.get(rectIndex));
    }

    /** Closes the text page; later calls on it throw IllegalStateException. */
    @Override
    public synchronized void close() {
        this.closed = true;
    }

    private void checkOpen() {
        if (this.closed) {
            throw new IllegalStateException("Already closed");
        }
    }

    /**
     * Whether box continues the run in line: their extents across the line (heights, or widths
     * where the text runs along the page's y) overlap by half the smaller one.
     */
    private static boolean sameLine(RectF line, RectF box, boolean alongY) {
        float overlap = alongY
                ? Math.min(line.right, box.right) - Math.max(line.left, box.left)
                : Math.min(line.top, box.top) - Math.max(line.bottom, box.bottom);
        float smaller = alongY
                ? Math.min(line.right - line.left, box.right - box.left)
                : Math.min(line.top - line.bottom, box.top - box.bottom);
        return overlap > 0f && overlap >= smaller / 2f;
    }

    /**
     * Takes the stripper's words, word separators and line separators as characters, each word
     * character with the box of its glyph. Other separators are set empty so nothing else is
     * written.
     */
    private static final class CharCollector extends PDFTextStripper {

        private final StringBuilder chars = new StringBuilder();
        private final List<RectF> boxes = new ArrayList<>();
        /** The crop box corner that PDFBox moves text positions by; added back for user space. */
        private final float originX;
        private final float originY;
        /** How many glyphs of the page run in each direction, by quarter turns, as read unturned. */
        private final int[] directions = new int[4];
        /** The quarter turns of the direction being read: only glyphs that run that way are taken. */
        private int reading;
        /** Whether the glyphs' directions are being counted (the page's first, unturned reading). */
        private boolean counting;
        /** The characters taken while reading a direction along the page's y. */
        private final BitSet alongY = new BitSet();

        CharCollector(PDRectangle cropBox) {
            this.originX = cropBox.getLowerLeftX();
            this.originY = cropBox.getLowerLeftY();
            setLineSeparator("\r\n");
            setWordSeparator(" ");
            setParagraphStart("");
            setParagraphEnd("");
            setPageStart("");
            setPageEnd("");
            setArticleStart("");
            setArticleEnd("");
        }

        /**
         * Reads the page once for each direction that its text runs, turned so that that text is
         * upright, whatever its /Rotate, the direction that most of it runs first: pdfium breaks
         * lines along the text's own direction, the stripper only along the page's, and it breaks
         * a line that runs across them every few letters. The copies share everything else with
         * the page, and the page is left unchanged.
         */
        @Override
        public void processPage(PDPage page) throws IOException {
            java.util.Arrays.fill(this.directions, 0);
            this.reading = 0;
            this.counting = true;
            super.processPage(turned(page, 0));
            this.counting = false;
            int most = 0;
            for (int quarter = 1; quarter < 4; quarter++) {
                if (this.directions[quarter] > this.directions[most]) {
                    most = quarter;
                }
            }
            if (most != 0) {
                this.chars.setLength(0);
                this.boxes.clear();
                read(page, most);
            }
            for (int quarter = 0; quarter < 4; quarter++) {
                if (quarter != most && this.directions[quarter] > 0) {
                    read(page, quarter);
                }
            }
        }

        /** Appends the text of page that runs quarter quarter turns, on lines after what is read. */
        private void read(PDPage page, int quarter) throws IOException {
            if (this.chars.length() > 0 && this.chars.charAt(this.chars.length() - 1) != '\n') {
                add(getLineSeparator());
            }
            int from = this.chars.length();
            this.reading = quarter;
            super.processPage(turned(page, quarter * 90));
            if (quarter % 2 == 1) {
                this.alongY.set(from, this.chars.length());
            }
        }

        /** A copy of page with /Rotate set to degrees. */
        private static PDPage turned(PDPage page, int degrees) {
            COSDictionary copy = new COSDictionary(page.getCOSObject());
            copy.setInt(COSName.ROTATE, degrees);
            return new PDPage(copy);
        }

        @Override
        protected void processTextPosition(TextPosition text) {
            int quarter = Math.round(text.getDir() / 90f) % 4;
            if (this.counting) {
                this.directions[quarter]++;
            }
            if (quarter == this.reading) {
                super.processTextPosition(text);
            }
        }

        @Override
        protected void writeString(String text, List<TextPosition> textPositions) {
            for (TextPosition position : textPositions) {
                String unicode = position.getUnicode();
                if (unicode == null || unicode.isEmpty()) {
                    continue;
                }
                RectF box = boxOf(position);
                // A glyph that stands for several characters (a ligature) gives each the same box.
                for (int i = 0; i < unicode.length(); i++) {
                    this.chars.append(unicode.charAt(i));
                    this.boxes.add(box);
                }
            }
        }

        @Override
        protected void writeWordSeparator() {
            add(getWordSeparator());
        }

        @Override
        protected void writeLineSeparator() {
            add(getLineSeparator());
        }

        private void add(String separator) {
            for (int i = 0; i < separator.length(); i++) {
                this.chars.append(separator.charAt(i));
                this.boxes.add(null);
            }
        }

        /**
         * The glyph's box in user space: its advance along the baseline and the font's descent to
         * ascent across it, in text space, mapped through the text rendering matrix.
         */
        private RectF boxOf(TextPosition position) {
            Matrix matrix = position.getTextMatrix();
            PDFont font = position.getFont();
            float advance = 0f;
            float ascent = 0.75f;
            float descent = -0.25f;
            if (font != null) {
                int[] codes = position.getCharacterCodes();
                try {
                    if (codes != null && codes.length > 0) {
                        advance = font.getDisplacement(codes[0]).getX();
                    }
                } catch (IOException | RuntimeException e) {
                    advance = 0f;
                }
                float[] extent = verticalExtent(font);
                if (extent != null) {
                    descent = extent[0];
                    ascent = extent[1];
                }
            }
            if (advance <= 0f) {
                // Without a width from the font, the advance PDFBox measured on the page is used.
                float scale = Math.abs(matrix.getScalingFactorX());
                advance = scale > 0f ? position.getWidthDirAdj() / scale : 0f;
            }
            Point2D.Float a = matrix.transformPoint(0f, descent);
            Point2D.Float b = matrix.transformPoint(advance, descent);
            Point2D.Float c = matrix.transformPoint(0f, ascent);
            Point2D.Float d = matrix.transformPoint(advance, ascent);
            float left = Math.min(Math.min(a.x, b.x), Math.min(c.x, d.x)) + this.originX;
            float right = Math.max(Math.max(a.x, b.x), Math.max(c.x, d.x)) + this.originX;
            float bottom = Math.min(Math.min(a.y, b.y), Math.min(c.y, d.y)) + this.originY;
            float top = Math.max(Math.max(a.y, b.y), Math.max(c.y, d.y)) + this.originY;
            return new RectF(left, top, right, bottom);
        }

        /**
         * The font's descent and ascent in text space (one unit is the font size), from its
         * descriptor or else its bounding box; null when neither gives a usable pair.
         */
        private static float[] verticalExtent(PDFont font) {
            // Descriptor and box metrics are in thousandths of the font size, except for Type 3
            // fonts, whose own font matrix scales them.
            float scale = font instanceof PDType3Font ? font.getFontMatrix().getScaleY() : 0.001f;
            PDFontDescriptor descriptor = font.getFontDescriptor();
            if (descriptor != null) {
                float ascent = descriptor.getAscent() * scale;
                float descent = descriptor.getDescent() * scale;
                if (ascent > 0f && descent <= 0f && ascent - descent <= 2f) {
                    return new float[] {descent, ascent};
                }
            }
            try {
                org.apache.fontbox.util.BoundingBox bbox = font.getBoundingBox();
                if (bbox != null) {
                    float ascent = bbox.getUpperRightY() * scale;
                    float descent = bbox.getLowerLeftY() * scale;
                    if (ascent > 0f && descent <= 0f && ascent - descent <= 2f) {
                        return new float[] {descent, ascent};
                    }
                }
            } catch (IOException | RuntimeException e) {
                return null;
            }
            return null;
        }
    }
}
