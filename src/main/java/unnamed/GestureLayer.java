package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.Modifier;

/** The layer of the second reader screen that takes taps: each one goes to onTap with its Offset. */
public final class GestureLayer {
    private GestureLayer() {
    }

    public static void layer(pv1 onTap, Modifier modifier, Object unused, cx1 composer, int changed) {
        ScrimBox.draw(zi6.a(modifier, onTap, (scope, continuation) -> TapGestureDetectorKt.detectTapGestures(scope, null, null, null, offset -> {
            onTap.invoke(offset);
            return kotlin.Unit.INSTANCE;
        }, continuation)), composer, 0);
    }
}
