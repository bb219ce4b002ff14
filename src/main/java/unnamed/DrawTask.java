/*
 * A callback with two behaviors chosen by kind. Kind 0 draws a brush with a stroke style over the
 * start and end values inside a saved and restored DrawContext. Kind 1 adds one item to a
 * ListScope, built from the items list of a PageSegments and a tag. target and payload hold
 * different types for each kind and are cast back in invoke, so each constructor must pair with
 * its own branch.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class DrawTask implements DrawFunction {

    public final Object target;
    public final Object payload;
    public final int kind;
    public final long start;
    public final long end;

    public DrawTask(BrushSource source, long start, long end, StrokeStyle style) {
        this.kind = 0;
        this.target = source;
        this.start = start;
        this.end = end;
        this.payload = style;
    }

    public DrawTask(PageSegments pageSegments, String tag, long start, long end) {
        this.kind = 1;
        this.target = pageSegments;
        this.payload = tag;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                Brush brush = (Brush) target;
                StrokeStyle strokeStyle = (StrokeStyle) payload;
                DrawContext drawContext = (DrawContext) obj;
                long start = this.start;
                long end = this.end;
                drawContext.save();
                float cornerRadius = 0f;
                DrawScope.drawBrush(drawContext, brush, start, end, cornerRadius, strokeStyle, 104);
                drawContext.restore();
                return unit;
            }
            default: {
                PageSegments pageSegments = (PageSegments) target;
                String str = (String) payload;
                ListScope listScope = (ListScope) obj;
                long start = this.start;
                long end = this.end;
                // getClass here only forces a null check and throws NullPointerException if
                // listScope is null.
                listScope.getClass();
                ArrayList list = pageSegments.items;
                int size = list.size();
                ItemsProvider itemsProvider = new ItemsProvider(3, list);
                ItemBuilder itemBuilder = new ItemBuilder(list, str, start, end);
                // The item count is the list size read before the item is added. The provider and
                // the builder share the same list.
                listScope.item(size, null, itemsProvider, new ItemWrapper(itemBuilder, true, 2039820996));
                return unit;
            }
        }
    }
}
