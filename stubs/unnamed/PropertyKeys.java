// Stands in for androidx.compose.ui.semantics.SemanticsProperties under a made-up name: a key whose
// value is Unit (which one is said nowhere; Disabled is taken).
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class PropertyKeys {
    public static final SemanticsPropertyKey marker = SemanticsProperties.INSTANCE.getDisabled();
}
