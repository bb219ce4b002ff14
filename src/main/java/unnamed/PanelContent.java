/*
 * Each instance is a three-argument composable body, invoked with a layout scope, a composer and
 * an int of flags, and kind decides what it draws from label. Every branch casts the second
 * argument to cx1 and the third to Integer. All branches except 27 to 29 also cast the first
 * argument to a kind-specific scope and null-check it. Each branch draws only when composer.R, fed
 * from the flags, returns true, calls composer.U otherwise, and always returns ca7.a. Kind 8 nests
 * a second instance of kind 9, and kind 7 wraps label in a LabelSlot of kind 17.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TooltipScope;
import androidx.compose.ui.Modifier;
import com.bradania.mendeley.R;
import kotlin.jvm.functions.Function3;

/**
 * Renders one of several composable bodies around a single label, chosen by kind. Kinds 2, 3, 9,
 * 11 and the default all draw the same plain text. Kinds 27 to 29 are ComposeSupport's lambdas,
 * which nothing reads; they emit nothing.
 */
public final class PanelContent implements Function3<Object, Object, Object, Object> {

    // Selects which piece of panel content this instance renders.
    public final int kind;

    /**
     * May be null. Only kind 0 tests it for null, and only to pick a string resource. Kinds 5 and
     * 6 call equals on it and throw NullPointerException when it is null. The other kinds pass it
     * straight to text drawing.
     */
    public final String label;

    /**
     * Argument order is label first, then kind.
     */
    public PanelContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    /** One of ComposeSupport's lambdas, kinds 27 to 29. */
    public PanelContent(int kind) {
        this(null, kind);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // No kind from 13 to 26 has its own branch, so those values also reach default and need a
        // ComposeScope as the first argument.
        switch (this.kind) {
            case 0: {
                RowScope scope = (RowScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                // The second argument is false only when flags & 17 equals 16, meaning bit 4 is
                // set and bit 0 is clear. So flags 16 gives false, while 0, 1 and 17 all give
                // true; flags & 1 is passed alongside it.
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    // The label's text is never shown here. Only its nullness matters: null
                    // selects notes_folder_choose and any other value selects notes_folder_change.
                    Texts.text(Strings.resource(str == null ? R.string.notes_folder_choose : R.string.notes_folder_change, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 1: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    // Same as the plain-text branches, except the style is the bodySmall entry of
                    // the TypeScale read through TypeScaleLocals.LOCAL.
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.j(TypeScaleLocals.LOCAL)).bodySmall, composer, 0, 0, 131070);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 2: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 3: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 4: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // After the label, shows the icon from ScreenContainer.icon() through
                    // ScaffoldHost.show, so the icon follows the text in the enclosing scope.
                    ScaffoldHost.show(ScreenContainer.icon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 5: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String choice = this.label;
                    // label acts as a tag here. "remoteDeleted" selects reader_restore_local,
                    // "duplicate" selects reader_merge_keep, and any other value falls through to
                    // reader_keep_local.
                    String text = choice.equals("remoteDeleted") ? FormatUtils.groupString(composer, -1614605350, R.string.reader_restore_local, composer, false) : choice.equals("duplicate") ? FormatUtils.groupString(composer, -1614602633, R.string.reader_merge_keep, composer, false) : FormatUtils.groupString(composer, -1614600233, R.string.reader_keep_local, composer, false);
                    Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 6: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String choice = this.label;
                    // Mirrors kind 5 with the opposite option's strings: "remoteDeleted" gives
                    // reader_accept_delete, "duplicate" gives reader_delete_local, and anything
                    // else gives reader_keep_remote.
                    String text = choice.equals("remoteDeleted") ? FormatUtils.groupString(composer, 1543055377, R.string.reader_accept_delete, composer, false) : choice.equals("duplicate") ? FormatUtils.groupString(composer, 1543058096, R.string.reader_delete_local, composer, false) : FormatUtils.groupString(composer, 1543060559, R.string.reader_keep_remote, composer, false);
                    Texts.text(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 7: {
                TooltipScope scope = (TooltipScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                // When neither bit 1 nor bit 2 of flags is set, one of them is filled in from a
                // composer check on the scope. composer.h is used when bit 3 is set and composer.f
                // otherwise; a true result adds 4 and a false one adds 2.
                if ((flags & 6) == 0) {
                    flags |= ((flags & 8) == 0 ? composer.f(scope) : composer.h(scope)) ? 4 : 2;
                }
                // With those bits filled, the guard masks with 19 and compares with 18. Flags 16
                // becomes 18 on a false check, giving false. It becomes 20 on a true check, and
                // since 20 & 19 is 16, the guard argument is true.
                if (composer.R(flags & 1, (flags & 19) != 18)) {
                    // Only bits 1 to 3 of flags (mask 14) are forwarded, combined with 0x30000000,
                    // and the label reaches the row through a LabelSlot of kind 17 built by
                    // LambdaFactory.
                    ListRow.show(scope, null, 0.0f, null, 0L, 0L, LambdaFactory.create(-1775335608, new LabelSlot(this.label, 17), composer), composer, flags & 14 | 0x30000000);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 8: {
                BoxScope scope = (BoxScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The badge is offset by -9 and 10 from an empty modifier. Its content is a
                    // fresh PanelContent of kind 9 with the same label, which draws that label as
                    // plain text in a RowScope.
                    CornerBadge.show(OffsetModifier.offset(EmptyModifier.INSTANCE, -9.0f, 10.0f), 0L, 0L, LambdaFactory.create(1550441292, new PanelContent(this.label, 9), composer), composer, 3078);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 9: {
                RowScope scope = (RowScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 10: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The caption style is read first and passed, together with a TextOptions
                    // built from 3, to alignedText instead of text.
                    TextStyling captionStyle = ((TypeScale) composer.j(TypeScaleLocals.LOCAL)).bodySmall;
                    String str = this.label;
                    TextOptions textOptions = new TextOptions(3);
                    Texts.alignedText(str, null, 0L, 0L, null, null, null, 0L, textOptions, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 130046);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 11: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 12: {
                RowScope scope = (RowScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if ((flags & 6) == 0) {
                    // Same bit filling as kind 7, but always through composer.f, with no bit-3
                    // alternative.
                    flags |= composer.f(scope) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 19) != 18)) {
                    BoxHost box = SurfaceFactory.create();
                    UiModifier modifier = EmptyModifier.INSTANCE;
                    // A surface sized 20 and tinted with the primary color from AppColors leads
                    // the row.
                    ScaffoldHost.show(box, null, Sizes.size(modifier, 20.0f), ((AppColors) composer.j(ColorLocals.LOCAL)).primary, composer, 432, 0);
                    TextStyling titleStyle = ((TypeScale) composer.j(TypeScaleLocals.LOCAL)).titleStyle;
                    // RowScope.weight with 1 and fill false makes the title take the row's
                    // remaining width between the leading surface and the trailing icon. Padding 6
                    // is applied on the modifier's first edge.
                    Modifier weighted = scope.weight(Paddings.padding(modifier, 6.0f, 0.0f, 0.0f, 0.0f, 14), 1.0f, false);
                    Texts.text(this.label, weighted, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 110588);
                    // The trailing icon receives the themes_menu string as its second argument.
                    ScaffoldHost.show(ScreenContainer.icon(), Strings.resource(R.string.themes_menu, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
            case 27:
            case 28:
            case 29: {
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                // The first argument is never cast or read, so callers may pass anything there,
                // including null.
                if (!composer.R(flags & 1, (flags & 17) != 16)) {
                    composer.U();
                }
                return ca7.a;
            }
            default: {
                ComposeScope scope = (ComposeScope) first;
                cx1 composer = (cx1) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    String str = this.label;
                    Texts.text(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return ca7.a;
            }
        }
    }
}
