// Stands in for Compose's blend-mode mapping (AndroidBlendMode.android.kt) under a made-up name;
// hands on to its toPorterDuffMode and toAndroidBlendMode, whose JVM names Java cannot spell.
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

import androidx.compose.ui.graphics.AndroidBlendMode_androidKt;

/** Maps a Compose blend mode (its int value) onto Android's modes. */
public final class BlendModeMapper {
    private BlendModeMapper() {
    }

    public static PorterDuff.Mode toPorterDuff(int mode) {
        return (PorterDuff.Mode) call("toPorterDuffMode-s9anfk8", mode);
    }

    public static BlendMode toAndroid(int mode) {
        return (BlendMode) call("toAndroidBlendMode-s9anfk8", mode);
    }

    private static Object call(String name, int mode) {
        try {
            return AndroidBlendMode_androidKt.class.getMethod(name, int.class).invoke(null, mode);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
