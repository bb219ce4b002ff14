// Stand-in for androidx.compose.runtime.SnapshotStateKt under its minified name: d(value) is
// mutableStateOf(value), handed on to StateFactory; e(value) is rememberUpdatedState(value).
package unnamed;

import androidx.compose.ui.Modifier;

/** Makes snapshot-backed mutable states. */
public final class jw7 {

    private jw7() {
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static po3 d(Object value) {
        return StateFactory.newState(value);
    }

    /** rememberUpdatedState(value), handed on to States.updated. */
    public static po3 e(Object value, cx1 composer) {
        return (po3) States.updated(value, composer);
    }

    /** Modifier.aspectRatio(ratio). */
    public static UiModifier a(Modifier modifier, float ratio) {
        return BlockModifiers.aspectRatio(modifier, ratio);
    }
}
