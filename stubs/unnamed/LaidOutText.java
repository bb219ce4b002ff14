// Stand-in for androidx.compose.ui.text.TextLayoutResult under a made-up name: a wrapper of the real
// result whose input and paragraphs the Java code reads as fields; boxes come back as CharPosition
// and range outlines as ShapePath.
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextLayoutResult;

/** A laid-out text. */
public class LaidOutText {
    /** The real result. */
    public final TextLayoutResult result;
    /** What the text was laid out from. */
    public final TextLayoutHolder input;
    /** The laid-out paragraphs. */
    public final ParagraphSet paragraphs;
    /** The packed layout size, width in the high and height in the low 32 bits (an IntSize). */
    public final long size;

    public LaidOutText(TextLayoutResult result) {
        this.result = result;
        this.input = new TextLayoutHolder(result.getLayoutInput());
        this.paragraphs = new ParagraphSet(result.getMultiParagraph());
        try {
            // TextLayoutResult.size, under the JVM name Kotlin gives a getter of a value class.
            this.size = (Long) TextLayoutResult.class.getMethod("getSize-YbymL2g").invoke(result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The box of the character at offset. */
    public CharPosition boundingBox(int offset) {
        Rect box = result.getBoundingBox(offset);
        return new CharPosition(box.getLeft(), box.getTop(), box.getRight(), box.getBottom());
    }

    /** The outline of the characters from start up to end. */
    public ShapePath pathForRange(int start, int end) {
        return new ShapePath(result.getPathForRange(start, end));
    }

    /** The outline of the characters from start up to end, as the real Path. */
    public androidx.compose.ui.graphics.Path getPathForRange(int start, int end) {
        return result.getPathForRange(start, end);
    }

    /** The left edge of line. */
    public float lineLeft(int line) {
        return result.getLineLeft(line);
    }

    /** The right edge of line. */
    public float lineRight(int line) {
        return result.getLineRight(line);
    }

    /** True when the text is clipped: it overflows its width or its height. */
    public boolean hasVisualOverflow() {
        return result.getHasVisualOverflow();
    }
}
