// Stand-in for androidx.compose.foundation.layout.SizeKt under its minified name, handed on to
// Sizes.
package unnamed;

import androidx.compose.ui.Modifier;

/** Size modifiers. */
public final class k76 {
    /** Modifier.fillMaxSize(). */
    public static final yn1 c = new yn1();

    private k76() {
    }

    /** fillMaxSize(fraction). */
    public static UiModifier c(Modifier modifier, float fraction) {
        return Sizes.fillSize(modifier, fraction);
    }

    /** size(dp). */
    public static UiModifier k(Modifier modifier, float size) {
        return Sizes.size(modifier, size);
    }

    /** fillMaxWidth(fraction). */
    public static UiModifier d(Modifier modifier, float fraction) {
        return Sizes.fillWidth(modifier, fraction);
    }

    /** height(dp). */
    public static UiModifier e(Modifier modifier, float height) {
        return Sizes.height(modifier, height);
    }

    /** heightIn(min, max); bit 0 of mask leaves min and bit 1 leaves max unset. */
    public static UiModifier g(Modifier modifier, float min, float max, int mask) {
        return BlockModifiers.heightIn(modifier, min, max, mask);
    }

    /** width(dp). */
    public static UiModifier o(Modifier modifier, float width) {
        return BlockModifiers.width(modifier, width);
    }

    /** wrapContentWidth(align). */
    public static UiModifier s(Modifier modifier, jz align, int mask) {
        return BlockModifiers.wrapWidth(modifier, align, mask);
    }
}
