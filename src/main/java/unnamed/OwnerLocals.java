package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/** Composition locals of the screen navigators. */
public final class OwnerLocals {

    /** The navigator of the screens composed here; null at the top. */
    public static final ProvidableCompositionLocal owner = CompositionLocalKt.staticCompositionLocalOf((Function0) () -> null);

    private OwnerLocals() {
    }
}
