// Stand-in for androidx.compose.material3.ColorScheme under a made-up name: the theme's colours as
// the library screen reads them from ColorLocals, each a packed Color (long). ColorScheme is final
// and its getters take inline-class names that Java source cannot spell, so this holds the values
// of the real scheme, read by method handle.
package unnamed;

import androidx.compose.material3.ColorScheme;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** The colours of the material theme. */
public final class AppColors {

    private static final MethodHandle SURFACE = getter("getSurface-0d7_KjU");
    private static final MethodHandle BACKGROUND = getter("getBackground-0d7_KjU");
    private static final MethodHandle PRIMARY = getter("getPrimary-0d7_KjU");
    private static final MethodHandle ON_SURFACE = getter("getOnSurface-0d7_KjU");
    private static final MethodHandle ON_SURFACE_VARIANT = getter("getOnSurfaceVariant-0d7_KjU");
    private static final MethodHandle ERROR = getter("getError-0d7_KjU");

    /** Colour of surfaces such as full-screen banners. */
    public final long surface;

    /** Colour behind the screen's content. */
    public final long background;

    /** Accent colour: selected tabs, status messages. */
    public final long primary;

    /** Colour of text and icons on surface. */
    public final long onSurface;

    /** Colour of secondary text on surface: the scheme's onSurfaceVariant. */
    public final long secondaryText;

    /** Colour of error messages. */
    public final long errorColor;

    /** Colour of muted text: the same as secondaryText. */
    public final long mutedColor;

    /** Accent colour of tags and icons: the same as primary. */
    public final long accentColor;

    /** Colour of emphasised text: the same as onSurface. */
    public final long emphasisColor;

    AppColors(ColorScheme scheme) {
        this.surface = read(SURFACE, scheme);
        this.background = read(BACKGROUND, scheme);
        this.primary = read(PRIMARY, scheme);
        this.onSurface = read(ON_SURFACE, scheme);
        this.secondaryText = read(ON_SURFACE_VARIANT, scheme);
        this.errorColor = read(ERROR, scheme);
        this.mutedColor = secondaryText;
        this.accentColor = primary;
        this.emphasisColor = onSurface;
    }

    private static long read(MethodHandle getter, ColorScheme scheme) {
        try {
            return (long) getter.invokeExact(scheme);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle getter(String name) {
        try {
            return MethodHandles.publicLookup().findVirtual(ColorScheme.class, name,
                    MethodType.methodType(long.class));
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
