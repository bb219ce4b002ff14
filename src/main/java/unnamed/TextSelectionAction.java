/*
 * Performs one of four drawing steps on the object it is invoked with, chosen by kind. Kinds 0 and
 * 2 place a text layout at the stored start and end. Kind 1 centers the layout inside a box whose
 * width and height are start and end. Any other kind turns the start and end character offsets
 * into a selection path and adds it to a held path. Every branch returns Unit.
 */
package unnamed;

import android.graphics.Path;
import kotlin.Unit;

public final class TextSelectionAction implements DrawFunction {
    public final int kind;
    public final int start;
    public final Object payload;
    public final int end;

    public TextSelectionAction(Object payload, int start, int end, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.start = start;
        this.end = end;
    }

    /**
     * In this form, start and end act as the available width and height rather than character
     * offsets.
     */
    public TextSelectionAction(int start, int end, TextLayoutInfo layout) {
        this.kind = 1;
        this.start = start;
        this.payload = layout;
        this.end = end;
    }

    @Override
    public Object invoke(final Object obj) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final int end = this.end;
        final int start = this.start;
        final Object payload = this.payload;
        switch (kind) {
            case 0: {
                CanvasDrawer.place(
                        (CanvasDrawer) obj,
                        (TextLayoutInfo) payload,
                        start,
                        end);
                return unit;
            }
            // With start 100 and a layout width of 40, the x offset is round(60 / 2.0) = 30. A
            // layout wider than the box gives a negative offset.
            case 1: {
                // Centers the layout inside the given width and height.
                CanvasDrawer.place(
                        (CanvasDrawer) obj,
                        (TextLayoutInfo) payload,
                        MathUtils.round((start - ((TextLayoutInfo) payload).width) / 2.0f),
                        MathUtils.round((end - ((TextLayoutInfo) payload).height) / 2.0f));
                return unit;
            }
            case 2: {
                CanvasDrawer.place(
                        (CanvasDrawer) obj,
                        (TextLayoutInfo) payload,
                        start,
                        end);
                return unit;
            }
            default: {
                final PathHolder holder = (PathHolder) payload;
                final ParagraphSlice snapshot = (ParagraphSlice) obj;
                final TextSpanHolder paragraph = snapshot.paragraph;
                // Both offsets are mapped through the slice before validation, so the range check
                // tests layout offsets, not the stored values.
                final int selStart = snapshot.toLayoutOffset(start);
                final int selEnd = snapshot.toLayoutOffset(end);
                final CharSequence text = paragraph.text;
                // Reports an illegal argument when the mapped range is negative, reversed (as with
                // 5 to 3) or past the text length. An empty range such as 4 to 4 passes.
                if (selStart < 0 || selStart > selEnd || selEnd > text.length()) {
                    final int length = text.length();
                    final StringBuilder message = CaseConverter.openBuilder(selStart,
                            selEnd, "start(", ") or end(", ") is out of range [0..");
                    message.append(length);
                    message.append("], or start > end!");
                    ErrorLog.illegalArgument(message.toString());
                }
                final Path path = new Path();
                final TextLayoutDelegate delegate = paragraph.delegate;
                delegate.layout.getSelectionPath(selStart, selEnd, path);
                final int topPadding = delegate.topPadding;
                // Top padding shifts only a non-empty path, moving it down by that amount.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, (float) topPadding);
                }
                // The x offset is 0 and the y offset is the slice's offsetY. Their raw float bits
                // fill the high and low halves of the long. The mask keeps a negative y from
                // spilling into the x half.
                final int floatToRawIntBits = Float.floatToRawIntBits(0.0f);
                final int floatToRawIntBits2 = Float.floatToRawIntBits(snapshot.offsetY);
                final PathHolder pathHolder = new PathHolder(path);
                // Packs the x and y offsets into one long.
                pathHolder.translate((long) floatToRawIntBits << 32 | ((long) floatToRawIntBits2 & 0xFFFFFFFFL));
                // Adds the translated selection into the path held since construction.
                PathHolder.addPath(holder, pathHolder);
                return unit;
            }
        }
    }
}
