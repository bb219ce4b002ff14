// Stand-in for androidx.compose.ui.text.MultiParagraph under a made-up name: the paragraphs of a
// laid-out text, asked for the character at a packed position. It hands on to nq6.Paragraphs, which
// reaches the real getOffsetForPosition, and painted on a canvas with a brush or a colour.
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.style.TextDecoration;

/** The paragraphs of a laid-out text. */
public final class ParagraphSet {
    /** BlendMode.SrcOver, the blend mode text is painted with by default. */
    private static final int SRC_OVER = 3;

    private final nq6.Paragraphs paragraphs;
    /** The real paragraphs. */
    public final MultiParagraph multiParagraph;
    /** How many lines the paragraphs hold. */
    public final int lineCount;

    public ParagraphSet(MultiParagraph paragraphs) {
        this.paragraphs = new nq6.Paragraphs(paragraphs);
        this.multiParagraph = paragraphs;
        this.lineCount = paragraphs.getLineCount();
    }

    /** The top of line. */
    public float lineTop(int line) {
        return multiParagraph.getLineTop(line);
    }

    /** The bottom of line. */
    public float lineBottom(int line) {
        return multiParagraph.getLineBottom(line);
    }

    /** The character offset nearest to position (float bits of x high, y low). */
    public int offsetAt(long position) {
        return paragraphs.g(position);
    }

    /**
     * MultiParagraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle): paints the text
     * with brush at alpha. The real method has a JVM name with a hash, so it is found by that name.
     */
    public static void paintWithBrush(ParagraphSet set, DrawCanvas canvas, BrushSpec brush, float alpha,
            DecorationStyle decoration, ShadowStyle shadow, DrawStyleSpec drawStyle) {
        try {
            MultiParagraph.class.getMethod("paint-hn5TExg", Canvas.class, Brush.class, float.class, Shadow.class,
                    TextDecoration.class, DrawStyle.class, int.class)
                    .invoke(set.multiParagraph, canvas, brush.brush, alpha, shadow.shadow, decoration.decoration,
                            drawStyle.style, SRC_OVER);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * MultiParagraph.paint(canvas, color, shadow, decoration, drawStyle): paints the text in the
     * packed color. The real method has a JVM name with a hash, so it is found by that name.
     */
    public static void paintWithColor(ParagraphSet set, DrawCanvas canvas, long color, DecorationStyle decoration,
            ShadowStyle shadow, DrawStyleSpec drawStyle) {
        try {
            MultiParagraph.class.getMethod("paint-LG529CI", Canvas.class, long.class, Shadow.class,
                    TextDecoration.class, DrawStyle.class, int.class)
                    .invoke(set.multiParagraph, canvas, color, shadow.shadow, decoration.decoration, drawStyle.style,
                            SRC_OVER);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
