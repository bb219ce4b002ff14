/*
 * Kind 3 wraps content in a top-start Box whose modifier writes the Box's layout coordinates into
 * the coordinates state box each time it is placed. The caller's changed flags decide whether the
 * body runs or the scope skips to the end of its group. Any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A composable body (composer, changed) by kind. Kind 3 lays content out in a Box that passes its
 * minimum constraints on and stores the Box's layout coordinates in a state box each time it is
 * placed.
 */
public final class RenderSectionBody implements dw1 {
    public final CoroutineOwner modifier;
    public final MutableStateBox coordinates;
    public final Function2 content;
    public final int kind;

    public RenderSectionBody(CoroutineOwner modifier, MutableStateBox coordinates, Function2 content, int kind) {
        this.modifier = modifier;
        this.coordinates = coordinates;
        this.content = content;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 3: {
                ComposeScope scope = (ComposeScope) composer;
                int flags = ((Integer) changed).intValue();
                // Only flags whose low two bits are 2 pass false as the second argument: 2 gives
                // (0, false), while 0 gives (0, true) and 1 gives (1, true).
                if (scope.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    MutableStateBox coordinates = this.coordinates;
                    // The listener replaces the state box's value on each placement, so it always
                    // holds the Box's latest coordinates.
                    Modifier positioned = OnGloballyPositionedModifierKt.onGloballyPositioned(this.modifier,
                            (LayoutCoordinates placed) -> {
                                coordinates.setValue(placed);
                                return Unit.INSTANCE;
                            });
                    Function2 content = this.content;
                    // The Box scope and innerChanged are ignored; content gets the inner composer
                    // and changed 0.
                    Function3<BoxScope, Composer, Integer, Unit> boxContent = (box, inner, innerChanged) -> {
                        content.invoke(inner, 0);
                        return Unit.INSTANCE;
                    };
                    // The Box is built with the scope's own composer, not with the ComposeScope
                    // itself.
                    BoxKt.Box(positioned, Alignment.Companion.getTopStart(), true, boxContent, scope.getComposer(), 384, 0);
                } else {
                    scope.skipToGroupEnd();
                }
                return ca7.a;
            }
            default:
                // Only kind 3 has a body, so a RenderSectionBody built with any other kind fails
                // when it is first invoked.
                throw new IllegalStateException("no section body of kind " + this.kind);
        }
    }
}
