/*
 * Constant design tokens for surface-colored parts: the color roles for normal, disabled, hovered,
 * focused, variant and icon uses, their alpha values, and icon sizes. It also holds a plain long
 * equality test and a helper that builds an identity name for any object.
 */
package unnamed;

import java.util.Arrays;

public abstract class SurfaceTokens {
    public static final ColorRole disabledColor;
    public static final float disabledAlpha = 0.38f;
    public static final ColorRole onSurface;
    public static final ColorRole hoveredColor;
    public static final ColorRole focusedColor;
    public static final float focusedAlpha = 0.38f;
    public static final ColorRole variantColor;
    public static final ColorRole iconColor;
    public static final float hoveredAlpha = 0.38f;
    public static final float iconSize = 24.0f;
    public static final float iconSizeSmall = 24.0f;

    public static final boolean sameValue(long j, long j2) {
        return j == j2;
    }

    static {
        // Disabled, hovered and focused share the OnSurface role. The variant and icon roles use
        // OnSurfaceVariant.
        ColorRole onSurfaceRole = ColorRole.OnSurface;
        onSurface = onSurfaceRole;
        disabledColor = onSurfaceRole;
        hoveredColor = onSurfaceRole;
        focusedColor = onSurfaceRole;
        variantColor = ColorRole.OnSurfaceVariant;
        iconColor = ColorRole.OnSurfaceVariant;
    }

    public static final String identityName(Object obj) {
        Class cls = obj.getClass();
        String str;
        // Anonymous classes have an empty simple name, so their full name is used instead.
        if (cls.isAnonymousClass()) {
            str = cls.getName();
        } else {
            str = cls.getSimpleName();
        }
        // The identity hash is written as at least seven lowercase hex digits, e.g. "Foo@00a1b2c".
        return FormatUtils.joinThree(str, "@", String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1)));
    }
}
