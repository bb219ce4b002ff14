// Stand-in for a material icon getter under a made-up name: the icon of the reader's translation
// chip, Icons.Filled.Info (androidx.compose.material.icons.filled.InfoKt).
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;

/** The translation chip's icon. */
public final class LogSinkFactory {

    private LogSinkFactory() {
    }

    /** The icon drawn before the chip's label. */
    public static BoxHost create() {
        return new BoxHost(InfoKt.getInfo(Icons.Filled.INSTANCE));
    }
}
