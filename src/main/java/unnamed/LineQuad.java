package unnamed;

import android.graphics.RectF;

/**
 * One line of a block on its page (0-based pageIndex): its box in page points, and, where the AST's
 * line map gives them, its text's length in UTF-16 units and its font size (else null).
 */
public final class LineQuad {
    public final int pageIndex;
    public final RectF rect;
    public final Integer utf16Length;
    public final Float fontSize;

    public LineQuad(int pageIndex, RectF rect, Integer utf16Length, Float fontSize) {
        this.pageIndex = pageIndex;
        this.rect = rect;
        this.utf16Length = utf16Length;
        this.fontSize = fontSize;
    }
}
