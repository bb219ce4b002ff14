// Stand-in for androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned under
// a made-up name: a modifier that reports the layout's coordinates each time it is placed.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.Unit;

/** Modifier helpers. */
public final class ModifierExtensions {

    private ModifierExtensions() {
    }

    /** modifier followed by a callback that gets the LayoutCoordinates whenever the layout is placed. */
    public static CoroutineOwner withCallback(CoroutineOwner modifier, DrawFunction callback) {
        return UiModifier.wrap(OnGloballyPositionedModifierKt.onGloballyPositioned(UiModifier.unwrap(modifier),
                (LayoutCoordinates coordinates) -> {
                    callback.invoke(coordinates);
                    return Unit.INSTANCE;
                }));
    }
}
