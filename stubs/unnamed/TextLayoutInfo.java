// Stand-in for androidx.compose.ui.layout.Placeable under a made-up name: a measured child ready to
// be placed. It wraps the real placeable; its size and its apparent-to-real offset are read when it
// is wrapped, and setPosition hands on to the placeable's own placeAt through the public accessors
// that the library's inline placement code calls.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

/** A measured child, around the real placeable. */
public class TextLayoutInfo {
    private static Method placeAt;
    private static Method apparentToRealOffset;

    public final Placeable placeable;
    public final int width;
    public final int height;
    /** The offset, packed as x high and y low 32 bits, that the library adds to a position before it places the child. */
    public final long anchor;

    public TextLayoutInfo(Placeable placeable) {
        this.placeable = placeable;
        this.width = placeable.getWidth();
        this.height = placeable.getHeight();
        this.anchor = (Long) call(apparentToRealOffset(), placeable);
    }

    /** Places the child at the packed position, already mirrored and offset, with layerBlock on its layer. */
    public final void setPosition(long position, float zIndex, Function1 layerBlock) {
        call(placeAt(), placeable, position, zIndex, layerBlock);
    }

    // The accessors carry Kotlin's mangled value-class names, so they are looked up once by name.
    private static synchronized Method placeAt() {
        if (placeAt == null) {
            placeAt = find("access$placeAt-", 4);
        }
        return placeAt;
    }

    private static synchronized Method apparentToRealOffset() {
        if (apparentToRealOffset == null) {
            apparentToRealOffset = find("access$getApparentToRealOffset-", 1);
        }
        return apparentToRealOffset;
    }

    private static Method find(String prefix, int arity) {
        for (Method method : Placeable.class.getMethods()) {
            if (method.getName().startsWith(prefix) && method.getParameterCount() == arity
                    && (arity < 4 || method.getParameterTypes()[3] == Function1.class)) {
                return method;
            }
        }
        throw new IllegalStateException("Placeable has no " + prefix);
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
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
