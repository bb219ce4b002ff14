package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * The composition local of the app's colour palette. Where no palette is provided, it is taken
 * from the material colour scheme where it is read: its primary, secondary, tertiary, surface,
 * background and outline colours. ColorScheme's getters carry a hash suffix in their JVM names
 * that Java source cannot spell; they are reached by method handle.
 */
public final class PaletteLocals {
    private static final MethodHandle PRIMARY = getter("getPrimary-0d7_KjU");
    private static final MethodHandle SECONDARY = getter("getSecondary-0d7_KjU");
    private static final MethodHandle TERTIARY = getter("getTertiary-0d7_KjU");
    private static final MethodHandle SURFACE = getter("getSurface-0d7_KjU");
    private static final MethodHandle BACKGROUND = getter("getBackground-0d7_KjU");
    private static final MethodHandle OUTLINE = getter("getOutline-0d7_KjU");

    /** The palette where the composer stands. */
    public static final ProvidableCompositionLocal<ColorPalette> LOCAL_PALETTE = CompositionLocalKt
            .compositionLocalWithComputedDefaultOf(scope -> of(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private PaletteLocals() {
    }

    private static ColorPalette of(ColorScheme scheme) {
        return new ColorPalette(read(PRIMARY, scheme), read(SECONDARY, scheme), read(TERTIARY, scheme),
                read(SURFACE, scheme), read(BACKGROUND, scheme), read(OUTLINE, scheme));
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
            return MethodHandles.publicLookup().findVirtual(ColorScheme.class, name, MethodType.methodType(long.class));
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
