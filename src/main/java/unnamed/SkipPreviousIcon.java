/*
 * Builds the outlined skip-previous vector icon on a 24-unit viewport and caches it in cachedIcon,
 * so only the first call builds it. The same file also packs a drag event's x and y coordinates
 * into a single long.
 */
package unnamed;

import android.view.DragEvent;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDrop_androidKt;

public abstract class SkipPreviousIcon {

    public static BoxHost cachedIcon;

    /** Packs the drag position's x and y into one long. */
    public static final long packedPosition(DragAndDropEvent position) {
        DragEvent event = DragAndDrop_androidKt.toAndroidDragEvent(position);
        float rawX = event.getX();
        float rawY = event.getY();
        // The raw bits of x go in the high 32 bits and those of y in the low 32. The mask stops
        // sign extension: y = -1.0f has bits 0xBF800000, which without the mask would widen to
        // 0xFFFFFFFFBF800000 and overwrite x.
        return ((long) Float.floatToRawIntBits(rawX) << 32) | ((long) Float.floatToRawIntBits(rawY) & 4294967295L);
    }

    public static final BoxHost skipPrevious() {
        BoxHost icon = SkipPreviousIcon.cachedIcon;
        if (icon != null) {
            return icon;
        }
        // Takes the icon name, then four 24s for the default size and the viewport.
        IconBuilder iconBuilder = new IconBuilder("Outlined.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFill = 0; // PathFillType.NonZero
        FillBrush solidColor = new FillBrush(ConfigHolder.black);
        ListBuilder pathBuilder = new ListBuilder(2);
        // The first subpath starts at (6,6) with a bar 2 units wide and 12 tall, then continues
        // through (9.5,12) and (18,6) before closing.
        pathBuilder.moveTo(6.0F, 6.0F);
        pathBuilder.horizontalLineToRelative(2.0F);
        pathBuilder.verticalLineToRelative(12.0F);
        ComposeShortcuts.addSegment(pathBuilder, 6.0F, 18.0F, 9.5F, 12.0F);
        pathBuilder.lineToRelative(8.5F, 6.0F);
        pathBuilder.lineTo(18.0F, 6.0F);
        pathBuilder.lineToRelative(-8.5F, 6.0F);
        pathBuilder.close();
        // The second subpath starts inside the first at (16,14.14), runs to (12.97,12) and is
        // finished toward (16,9.86).
        pathBuilder.moveTo(16.0F, 14.14F);
        pathBuilder.lineTo(12.97F, 12.0F);
        ComposeShortcuts.finishPath(pathBuilder, 16.0F, 9.86F, 4.28F);
        IconBuilder.addPath(iconBuilder, pathBuilder.nodes, 0, solidColor, 14336);
        // The built icon is stored, so later calls return the same instance.
        return SkipPreviousIcon.cachedIcon = iconBuilder.build();
    }
}
