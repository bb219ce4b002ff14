// Stand-in for androidx.compose.ui.layout.Placeable.PlacementScope under a made-up name: the scope
// a layout's placement block runs in. It wraps the real scope and hands each placement on to it;
// the parent's width and direction and the motion-frame bookkeeping are read through the scope's
// synthetic accessors, which the library's inline placement code calls and javac cannot see, so
// they are looked up by name.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The placement scope of a layout, around the real one. */
public class CanvasDrawer {
    /** The library's default layer block: it leaves the layer as it is. */
    private static final Function1<Object, Unit> DEFAULT_LAYER = layer -> Unit.INSTANCE;

    public final Placeable.PlacementScope scope;

    public CanvasDrawer(Placeable.PlacementScope scope) {
        this.scope = scope;
    }

    /** The layout direction of the parent being placed in. */
    public final Consumer2 getLayoutDirection() {
        return Consumer2.of((LayoutDirection) access("access$getParentLayoutDirection", scope));
    }

    /**
     * dp.roundToPx() in the density of the layout being placed, as the library's placement blocks
     * call it on their measure scope: the pixels rounded to the nearest whole one.
     */
    public final int toPx(float dp) {
        float px = dp * density().getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    // The layout node being placed is a measure scope, so it knows the density; a scope placing
    // at the root has the owner's.
    private androidx.compose.ui.unit.Density density() {
        Object coordinates = scope.getCoordinates();
        if (coordinates instanceof androidx.compose.ui.unit.Density) {
            return (androidx.compose.ui.unit.Density) coordinates;
        }
        try {
            for (Class<?> type = scope.getClass(); type != null; type = type.getSuperclass()) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getName().equals("within") || field.getName().equals("owner")) {
                        field.setAccessible(true);
                        Object holder = field.get(scope);
                        if (holder instanceof androidx.compose.ui.unit.Density) {
                            return (androidx.compose.ui.unit.Density) holder;
                        }
                        return (androidx.compose.ui.unit.Density) holder.getClass().getMethod("getDensity").invoke(holder);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("PlacementScope has no density");
    }

    /** The width of the parent being placed in. */
    public final int getParentWidth() {
        return (Integer) access("access$getParentWidth", scope);
    }

    /** Marks child as placed in this scope's motion frame of reference, before it is placed at an absolute position. */
    public final void place(TextLayoutInfo child) {
        access("access$handleMotionFrameOfReferencePlacement", scope, child.placeable);
    }

    /** placeable.placeRelative(x, y), as a field layout's placement calls it. */
    public static void placeRelative(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawRun(drawer, placeable, x, y);
    }

    /** placeable.place(x, y), as a field layout's placement calls it. */
    public static void place(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawFill(drawer, placeable, x, y);
    }

    /** placeable.placeRelative(x, y): mirrored in a right-to-left parent. */
    public static void drawRun(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawer.scope.placeRelative(placeable.placeable, x, y, 0.0f);
    }

    /** placeable.place(x, y): at x, y whatever the parent's direction. */
    public static void drawFill(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawer.scope.place(placeable.placeable, x, y, 0.0f);
    }

    /** placeable.placeWithLayer(x, y): at x, y in a layer of its own. */
    public static void drawStroke(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawer.scope.placeWithLayer(placeable.placeable, x, y, 0.0f, DEFAULT_LAYER);
    }

    /** placeable.placeWithLayer(position): at the packed offset (x high, y low 32 bits) in a layer of its own. */
    public static void paintItemAt(CanvasDrawer drawer, TextLayoutInfo placeable, long position) {
        drawer.scope.placeWithLayer(placeable.placeable, (int) (position >> 32), (int) position, 0.0f, DEFAULT_LAYER);
    }

    /** placeable.place(offset.round()): at the packed Offset (float bits, x high, y low), rounded. */
    public static void draw(CanvasDrawer drawer, TextLayoutInfo placeable, long offset) {
        drawFill(drawer, placeable, Math.round(Float.intBitsToFloat((int) (offset >> 32))), Math.round(Float.intBitsToFloat((int) offset)));
    }

    /** placeable.place(position): at the packed IntOffset (x high, y low 32 bits). */
    public static void drawLayout(CanvasDrawer drawer, TextLayoutInfo placeable, long position) {
        drawer.scope.place(placeable.placeable, (int) (position >> 32), (int) position, 0.0f);
    }

    /** placeable.placeRelativeWithLayer(x, y): mirrored in a right-to-left parent, in a layer of its own. */
    public static void drawStrokePath(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y) {
        drawer.scope.placeRelativeWithLayer(placeable.placeable, x, y, 0.0f, DEFAULT_LAYER);
    }

    /**
     * placeable.placeWithLayer(x, y, layerBlock), in the $default form: mask bit 8 takes the
     * library's default layer block for layerBlock.
     */
    public static void drawStrokePathWith(CanvasDrawer drawer, TextLayoutInfo placeable, int x, int y,
            Function1 layerBlock, int mask) {
        drawer.scope.placeWithLayer(placeable.placeable, x, y, 0.0f, (mask & 8) != 0 ? DEFAULT_LAYER : layerBlock);
    }

    /**
     * Sets the scope's motion-frame-of-reference flag, as the library's inline
     * withMotionFrameOfReferencePlacement does around its block: children placed while it is set
     * are placed in the motion frame of reference. The flag is a private field of the real scope.
     */
    public final void setInLayer(boolean inLayer) {
        try {
            java.lang.reflect.Field field = Placeable.PlacementScope.class.getDeclaredField("motionFrameOfReferencePlacement");
            field.setAccessible(true);
            field.setBoolean(scope, inLayer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // Calls the scope's static accessor of that name.
    private static Object access(String name, Object... args) {
        try {
            for (Method method : Placeable.PlacementScope.class.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(null, args);
                }
            }
            throw new IllegalStateException("PlacementScope has no " + name);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
