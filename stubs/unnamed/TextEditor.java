// Stand-in for androidx.compose.ui.graphics.GraphicsLayerScope under a made-up name: the receiver of
// a graphicsLayer block. It wraps the real scope; the layer's size is read when it is wrapped, and
// the members whose Kotlin names are mangled (size, transformOrigin) are reached by name.
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A graphics layer's scope, around the real one. */
public class TextEditor {
    private static Method getSize;
    private static Method setTransformOrigin;

    public final GraphicsLayerScope scope;
    /** The layer's size packed as a Size: width in the high and height in the low 32 bits, as floats. */
    public final long rawBits;

    public TextEditor(GraphicsLayerScope scope) {
        this.scope = scope;
        this.rawBits = (Long) call(method("getSize-", 0), scope);
    }

    /** alpha, scaleX, scaleY and transformOrigin of the layer, by their Kotlin names. */
    public final void setAlpha(float alpha) {
        scope.setAlpha(alpha);
    }

    public final void setScaleX(float scaleX) {
        setStart(scaleX);
    }

    public final void setScaleY(float scaleY) {
        setEnd(scaleY);
    }

    public final void setTransformOrigin(long transformOrigin) {
        setScale(transformOrigin);
    }

    /** scaleX of the layer. */
    public final void setStart(float scaleX) {
        scope.setScaleX(scaleX);
    }

    /** scaleY of the layer. */
    public final void setEnd(float scaleY) {
        scope.setScaleY(scaleY);
    }

    /** transformOrigin of the layer, a packed TransformOrigin (pivot fractions x high, y low). */
    public final void setScale(long transformOrigin) {
        call(method("setTransformOrigin-", 1), scope, transformOrigin);
    }

    /** Sets the layer's shape. */
    public final void setHandle(androidx.compose.ui.graphics.Shape shape) {
        scope.setShape(shape);
    }

    /** Sets whether the layer clips to its shape. */
    public final void setActive(boolean clip) {
        scope.setClip(clip);
    }

    /** The scope's density: pixels per dp. */
    public final float getDensity() {
        return scope.getDensity();
    }

    private static synchronized Method method(String prefix, int arity) {
        Method found = arity == 0 ? getSize : setTransformOrigin;
        if (found == null) {
            for (Method method : GraphicsLayerScope.class.getMethods()) {
                if (method.getName().startsWith(prefix) && method.getParameterCount() == arity
                        && !java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    found = method;
                }
            }
            if (found == null) {
                throw new IllegalStateException("GraphicsLayerScope has no " + prefix);
            }
            if (arity == 0) {
                getSize = found;
            } else {
                setTransformOrigin = found;
            }
        }
        return found;
    }

    private static Object call(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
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
